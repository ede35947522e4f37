/*
 * Connects ShopCartFragment's popmain field to the RelativeLayout with that id in the inflated
 * view, and nulls it again on unbind.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  public ShopCartFragment target;

  public ShopCartFragment_ViewBinding(ShopCartFragment target, View source) {
    this.target = target;

    target.popmain = Utils.findRequiredViewAsType(source, R.id.popmain, "field 'popmain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as used, so any later unbind call throws.
    this.target = null;

    target.popmain = null;
  }
}
