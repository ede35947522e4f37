/*
 * Binds CommodityManageFragment's layout the same way: nine views go into the fragment's fields.
 * Four of them (addpro_ll, all_select_ll, huanyuan_tv, delete_tv) also forward clicks to its
 * onclick, and those four are kept here so unbind can detach their listeners after clearing the
 * fields.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CommodityManageFragment_ViewBinding implements Unbinder {
  public CommodityManageFragment target;

  public View addProView;

  public View allSelectView;

  public View huanyuanView;

  public View deleteView;

  public CommodityManageFragment_ViewBinding(final CommodityManageFragment target, View source) {
    this.target = target;

    View view;
    // Like every required lookup here, a missing id or a view of the wrong class throws at this
    // point.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addpro_ll, "field 'addpro_ll' and method 'onclick'");
    target.addpro_ll = Utils.castView(view, R.id.addpro_ll, "field 'addpro_ll'", LinearLayout.class);
    addProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // deletepro_ll is bound as a field only, so its taps do not reach onclick through this class.
    target.deletepro_ll = Utils.findRequiredViewAsType(source, R.id.deletepro_ll, "field 'deletepro_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_select_ll, "field 'all_select_ll' and method 'onclick'");
    target.all_select_ll = Utils.castView(view, R.id.all_select_ll, "field 'all_select_ll'", LinearLayout.class);
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The check box gets no listener here; only taps on the all_select_ll view are forwarded.
    target.cart_item_chk = Utils.findRequiredViewAsType(source, R.id.cart_item_chk, "field 'cart_item_chk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.huanyuan_tv, "field 'huanyuan_tv' and method 'onclick'");
    target.huanyuan_tv = Utils.castView(view, R.id.huanyuan_tv, "field 'huanyuan_tv'", TextView.class);
    huanyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onclick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.choose_num_tv = Utils.findRequiredViewAsType(source, R.id.choose_num_tv, "field 'choose_num_tv'", TextView.class);
    // root_View takes the view with id popmain and is kept as a plain View with no cast, so any
    // view class is accepted there.
    target.root_View = Utils.findRequiredView(source, R.id.popmain, "field 'root_View'");
  }

  @Override
  public void unbind() {
    CommodityManageFragment target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on the already cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.addpro_ll = null;
    target.deletepro_ll = null;
    target.all_select_ll = null;
    target.cart_item_chk = null;
    target.huanyuan_tv = null;
    target.delete_tv = null;
    target.choose_num_tv = null;
    target.root_View = null;

    // Removing the listeners drops their captured reference to target, so these views no longer
    // keep the fragment reachable.
    addProView.setOnClickListener(null);
    addProView = null;
    allSelectView.setOnClickListener(null);
    allSelectView = null;
    huanyuanView.setOnClickListener(null);
    huanyuanView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
