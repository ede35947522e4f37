/*
 * Binds the row views of CommodityManageAdapter.Holder for ButterKnife. The constructor looks up
 * each of 19 view ids inside the inflated row and stores each result in the matching public Holder
 * field, and unbind later clears those same fields. Holder's constructor reaches this class
 * through ButterKnife.bind, so the fields are filled before onBindViewHolder first reads them.
 * unbind may run only once per instance, because it clears target and throws on a second call.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CommodityManageAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public CommodityManageAdapter.Holder target;

  public CommodityManageAdapter$Holder_ViewBinding(CommodityManageAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout, and the quoted field name
    // says which one. The typed variant also casts the found view to the given class, so a layout
    // view of another type fails here instead of at first use.
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.add_view = Utils.findRequiredView(source, R.id.add_view, "field 'add_view'");
    target.delete_view = Utils.findRequiredView(source, R.id.delete_view, "field 'delete_view'");
    target.count_et = Utils.findRequiredViewAsType(source, R.id.count_et, "field 'count_et'", EditText.class);
    target.car_goods_iv = Utils.findRequiredViewAsType(source, R.id.car_goods_iv, "field 'car_goods_iv'", ImageView.class);
    target.currentStock_tv = Utils.findRequiredViewAsType(source, R.id.currentStock_tv, "field 'currentStock_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
    target.look_tv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'look_tv'", TextView.class);
    target.withdraw_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdraw_tv'", TextView.class);
    target.shangjia_tv = Utils.findRequiredViewAsType(source, R.id.shangjia_tv, "field 'shangjia_tv'", TextView.class);
    target.xiajia_tv = Utils.findRequiredViewAsType(source, R.id.xiajia_tv, "field 'xiajia_tv'", TextView.class);
    target.count_rl = Utils.findRequiredViewAsType(source, R.id.count_rl, "field 'count_rl'", RelativeLayout.class);
    target.delete_time_tv = Utils.findRequiredViewAsType(source, R.id.delete_time_tv, "field 'delete_time_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.stock_tv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stock_tv'", TextView.class);
    target.sales_tv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'sales_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.cart_item_chk = Utils.findRequiredViewAsType(source, R.id.cart_item_chk, "field 'cart_item_chk'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the remaining lines clear the
    // holder's views while the binding already counts as cleared.
    CommodityManageAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete_tv = null;
    target.add_view = null;
    target.delete_view = null;
    target.count_et = null;
    target.car_goods_iv = null;
    target.currentStock_tv = null;
    target.status_tv = null;
    target.edit_tv = null;
    target.look_tv = null;
    target.withdraw_tv = null;
    target.shangjia_tv = null;
    target.xiajia_tv = null;
    target.count_rl = null;
    target.delete_time_tv = null;
    target.name_tv = null;
    target.stock_tv = null;
    target.sales_tv = null;
    target.price_tv = null;
    target.cart_item_chk = null;
  }
}
