/*
 * Connects SplashActivity's bound fields and click methods to its layout. The constructor looks up
 * each id in source, fails if a view is missing or has the wrong type, and stores the views. It
 * then sets debouncing listeners that call loading_iv() and skip_btn() on the target. unbind
 * clears the target's fields and both listeners, and it can run only once.
 */
package com.zenmeren.retailers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.AspectRatioImageView;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  /**
   * Kept so that unbind can still remove this view's click listener after the target's fields have
   * been cleared.
   */
  public View viewLoadingIv;

  public View viewSkipBtn;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loading_iv, "field 'loading_iv' and method 'loading_iv'");
    target.loading_iv = Utils.castView(view, R.id.loading_iv, "field 'loading_iv'", AspectRatioImageView.class);
    viewLoadingIv = view;
    // Debouncing drops a repeat click that arrives before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loading_iv();
      }
    });
    target.logo_iv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
    target.logon_ll = Utils.findRequiredViewAsType(source, R.id.logon_ll, "field 'logon_ll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.skip_btn, "field 'skip_btn' and method 'skip_btn'");
    target.skip_btn = Utils.castView(view, R.id.skip_btn, "field 'skip_btn'", CardView.class);
    viewSkipBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip_btn();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_iv = null;
    target.logo_iv = null;
    target.logon_ll = null;
    target.skip_btn = null;

    viewLoadingIv.setOnClickListener(null);
    viewLoadingIv = null;
    viewSkipBtn.setOnClickListener(null);
    viewSkipBtn = null;
  }
}
