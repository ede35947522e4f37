/*
 * Binds the fragment's recycleview field to the R.id.recycleview view in the given root when
 * constructed. unbind clears that field and can run once; a second call throws
 * IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class OrderManageFragment_ViewBinding implements Unbinder {
  public OrderManageFragment target;

  public OrderManageFragment_ViewBinding(OrderManageFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
