/*
 * Connects MyFansActivity's title, fan count, list, refresh layout, empty-state view and back icon
 * to views found by id under the source view, and sends back-icon taps to gobakc through a
 * debouncing click listener. unbind nulls those fields and detaches the listener, and it throws if
 * called a second time.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @功能描述 我的关注粉丝
 **/
public class MyFansActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null is what marks the bindings as already released.
   */
  public MyFansActivity target;

  /**
   * Kept so unbind can remove the click listener from the back icon.
   */
  public View gobackView;

  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fans_num = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fans_num'", TextView.class);
    // The lookup fails with this description if goback_iv is missing, and the view is then cast to
    // ImageView for the field.
    View view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gobakc();
      }
    });

    target.recyclerView_fans = Utils.findRequiredViewAsType(source, R.id.recyclerView_fans, "field 'recyclerView_fans'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fans_num = null;
    target.goback_iv = null;
    target.recyclerView_fans = null;
    target.smartRefreshLayout = null;
    target.noMessage_ll = null;

    // Removing the listener stops later taps from reaching gobakc after unbinding.
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
