/*
 * Binds ApplySuccessActivity's title, confirm text and back image from the given root view. Taps
 * on the last two go to confir_tv and gobakc through debouncing listeners. unbind clears the three
 * fields, detaches both listeners and throws if called again.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  public ApplySuccessActivity target;

  public View confirView;

  public View gobackView;

  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the view with this id is missing or is not a TextView, naming the field in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confir_tv, "field 'confir_tv' and method 'confir_tv'");
    target.confir_tv = Utils.castView(view, R.id.confir_tv, "field 'confir_tv'", TextView.class);
    confirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confir_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
  }

  @Override
  public void unbind() {
    ApplySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeated call hits the check above.
    this.target = null;

    target.title = null;
    target.confir_tv = null;
    target.goback_iv = null;

    confirView.setOnClickListener(null);
    confirView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
