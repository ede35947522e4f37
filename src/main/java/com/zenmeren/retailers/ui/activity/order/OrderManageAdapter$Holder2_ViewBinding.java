/*
 * Binds the nine view fields of an OrderManageAdapter.Holder2 to children of its row view, and
 * later clears them. The constructor looks up each view by resource id, checks it against the
 * expected class and stores it in the holder. unbind nulls the same fields. It works only once,
 * because a second call finds target already null and throws IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class OrderManageAdapter$Holder2_ViewBinding implements Unbinder {
  public OrderManageAdapter.Holder2 target;

  /**
   * Each findRequiredViewAsType call throws if the row view lacks the id or if the view has
   * another class. A layout edit that drops or retypes one of these views therefore fails here,
   * when the holder is built, and not later in onBindViewHolder. The quoted field text is used
   * only in that error message.
   */
  public OrderManageAdapter$Holder2_ViewBinding(OrderManageAdapter.Holder2 target, View source) {
    this.target = target;

    target.xin_gif = Utils.findRequiredViewAsType(source, R.id.xin_gif, "field 'xin_gif'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.business_title_tv = Utils.findRequiredViewAsType(source, R.id.business_title_tv, "field 'business_title_tv'", TextView.class);
    target.chuli_tv = Utils.findRequiredViewAsType(source, R.id.chuli_tv, "field 'chuli_tv'", TextView.class);
    target.yipei_icon = Utils.findRequiredViewAsType(source, R.id.yipei_icon, "field 'yipei_icon'", ImageView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.look_tv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'look_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderManageAdapter.Holder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's fields read null, so nothing may touch them after unbind.
    target.xin_gif = null;
    target.name_tv = null;
    target.iv = null;
    target.business_title_tv = null;
    target.chuli_tv = null;
    target.yipei_icon = null;
    target.price_tv = null;
    target.num_tv = null;
    target.look_tv = null;
  }
}
