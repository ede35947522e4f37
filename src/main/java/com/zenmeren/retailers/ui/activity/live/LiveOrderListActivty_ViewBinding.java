/*
 * Binds LiveOrderListActivty's title, back image, tab layout, pager and back_bg view by id,
 * throwing if any is missing or of the wrong type. Clicks on the back image go to gobakc through a
 * debouncing listener. unbind clears target first, so a second call throws; it then nulls the
 * bound fields and removes the click listener through the view kept in viewGobackIv.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;

public class LiveOrderListActivty_ViewBinding implements Unbinder {
  public LiveOrderListActivty target;

  public View viewGobackIv;

  public LiveOrderListActivty_ViewBinding(final LiveOrderListActivty target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGobackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gobakc();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpOrederList = Utils.findRequiredViewAsType(source, R.id.vp_project, "field 'vpOrederList'", ViewPager.class);
    // back_bg is bound as a plain View, so no cast is needed.
    target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
  }

  @Override
  public void unbind() {
    LiveOrderListActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.tablayout = null;
    target.vpOrederList = null;
    target.back_bg = null;

    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
  }
}
