/*
 * Binds MessageListActivity's title, back button, tab layout and pager under a root view, and
 * routes clicks on the back button to gobakc through a debounced listener. unbind nulls those
 * fields and removes that listener. It works only once: a second call throws
 * IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  public MessageListActivity target;

  /**
   * Keeps the back button so that unbind can detach its click listener.
   */
  public View view2131296796;

  /**
   * The back button is found once, then cast for the goback_iv field and given the listener that
   * calls gobakc.
   */
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpMessageList = Utils.findRequiredViewAsType(source, R.id.vp_Message, "field 'vpMessageList'", ViewPager.class);
  }

  /**
   * target is cleared before the fields are nulled, so a later call hits the guard instead of
   * touching the activity.
   */
  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.tablayout = null;
    target.vpMessageList = null;

    view2131296796.setOnClickListener(null);
    view2131296796 = null;
  }
}
