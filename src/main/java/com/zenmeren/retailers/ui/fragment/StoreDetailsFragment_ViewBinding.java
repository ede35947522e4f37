/*
 * Binds the store details fragment's type list, product list and title view from its inflated
 * layout, then clears them on unbind. Each lookup requires the view to exist with the given type,
 * and unbind throws if called a second time.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class StoreDetailsFragment_ViewBinding implements Unbinder {
  public StoreDetailsFragment target;

  public StoreDetailsFragment_ViewBinding(StoreDetailsFragment target, View source) {
    this.target = target;

    target.typeRecycle = Utils.findRequiredViewAsType(source, R.id.store_details_type_recycle, "field 'typeRecycle'", RecyclerView.class);
    target.productRecycle = Utils.findRequiredViewAsType(source, R.id.store_details_product_recycle, "field 'productRecycle'", RecyclerView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.store_details_type_tv, "field 'rightTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    this.target = null;

    target.typeRecycle = null;
    target.productRecycle = null;
    target.rightTitle = null;
  }
}
