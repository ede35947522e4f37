/*
 * Binds the ten view fields of an OrderManageAdapter.Holder to children of a multi-item order row,
 * and later clears them. These include the containers items_ll, img_rl and total_ll, which the
 * adapter fills and makes clickable. The constructor resolves each id to a typed view and stores
 * it in the holder. unbind nulls every field and can run only once, because a repeat call finds
 * target null and throws IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class OrderManageAdapter$Holder_ViewBinding implements Unbinder {
  public OrderManageAdapter.Holder target;

  /**
   * A missing id, or a view of a different class than declared, makes the matching lookup throw at
   * construction. So the ordermanage_item layout must keep all ten ids with these view types.
   */
  public OrderManageAdapter$Holder_ViewBinding(OrderManageAdapter.Holder target, View source) {
    this.target = target;

    target.items_ll = Utils.findRequiredViewAsType(source, R.id.items_ll, "field 'items_ll'", LinearLayout.class);
    target.img_rl = Utils.findRequiredViewAsType(source, R.id.img_rl, "field 'img_rl'", RelativeLayout.class);
    target.total_ll = Utils.findRequiredViewAsType(source, R.id.total_ll, "field 'total_ll'", LinearLayout.class);
    target.xin_gif = Utils.findRequiredViewAsType(source, R.id.xin_gif, "field 'xin_gif'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.chuli_tv = Utils.findRequiredViewAsType(source, R.id.chuli_tv, "field 'chuli_tv'", TextView.class);
    target.look_tv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'look_tv'", TextView.class);
    target.yipei_icon = Utils.findRequiredViewAsType(source, R.id.yipei_icon, "field 'yipei_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderManageAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes this binding single-use, and the null check above
    // catches a second unbind.
    this.target = null;

    // After this, any code that still reads these holder fields gets null.
    target.items_ll = null;
    target.img_rl = null;
    target.total_ll = null;
    target.xin_gif = null;
    target.name_tv = null;
    target.price_tv = null;
    target.num_tv = null;
    target.chuli_tv = null;
    target.look_tv = null;
    target.yipei_icon = null;
  }
}
