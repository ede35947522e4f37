/*
 * Binds the order-list layout's title, back button, tab layout, pager and background overlay onto
 * an OrderListActivty, and sends back-button clicks through a debounced listener to gobakc. unbind
 * nulls those fields, removes the listener, and throws IllegalStateException if called again.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;

public class OrderListActivty_ViewBinding implements Unbinder {
  public OrderListActivty target;

  /**
   * Kept so unbind can remove the back button's listener after the activity's goback_iv field has
   * been nulled.
   */
  public View gobackView;

  public OrderListActivty_ViewBinding(final OrderListActivty target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gobakc();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // The pager's resource id is vp_project, but it is stored in the field vpOrederList.
    target.vpOrederList = Utils.findRequiredViewAsType(source, R.id.vp_project, "field 'vpOrederList'", ViewPager.class);
    // back_bg is bound as a plain View with no cast.
    target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
  }

  @Override
  public void unbind() {
    OrderListActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.tablayout = null;
    target.vpOrederList = null;
    target.back_bg = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
