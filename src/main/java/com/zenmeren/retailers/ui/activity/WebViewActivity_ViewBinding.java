/*
 * Binds WebViewActivity's toolbar arrow and close text to its fields and to iv_toolbar_left() and
 * close_tv(). A missing or wrongly typed view fails the lookup. unbind clears the fields and
 * listeners, and it can run only once.
 */
package com.zenmeren.retailers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  /**
   * Kept so that unbind can remove the arrow's listener after the target's fields are cleared.
   */
  public View viewToolbarLeft;

  public View viewCloseTv;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left' and method 'iv_toolbar_left'");
    target.iv_toolbar_left = Utils.castView(view, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    viewToolbarLeft = view;
    // Debouncing drops a repeat click that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_toolbar_left();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'close_tv' and method 'close_tv'");
    target.close_tv = Utils.castView(view, R.id.close_tv, "field 'close_tv'", TextView.class);
    viewCloseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_tv();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.close_tv = null;

    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewCloseTv.setOnClickListener(null);
    viewCloseTv = null;
  }
}
