/*
 * Connects SettingActivity's title, back arrow and log-out text to its fields, and routes clicks
 * on the last two to goback and login_out through debouncing listeners. The two clickable views
 * are held here so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

/**
 * Binds SettingActivity's views and the back and log-out click handlers, and releases them in
 * unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View viewGoback;

  public View viewLoginOut;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if goback_iv is missing from the inflated layout; castView also throws when that view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'goback'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'login_out' and method 'login_out'");
    target.login_out = Utils.castView(view, R.id.login_out, "field 'login_out'", TextView.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_out();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.login_out = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewGoback.setOnClickListener(null);
    viewGoback = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
  }
}
