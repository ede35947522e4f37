/*
 * Binds BusinessPaymentSuccessAcitvity to its layout. Four views are looked up by id into the
 * activity's fields, and tonext_tv and goback_iv also get debouncing click listeners that call the
 * activity's onclick. Those two views are held here so unbind, which may run only once, can remove
 * their listeners after the activity's fields are nulled.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class BusinessPaymentSuccessAcitvity_ViewBinding implements Unbinder {
  public BusinessPaymentSuccessAcitvity target;

  public View tonextView;

  public View gobackView;

  public BusinessPaymentSuccessAcitvity_ViewBinding(final BusinessPaymentSuccessAcitvity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing id or a view that is not a TextView throws here, before the remaining views are
    // bound.
    view = Utils.findRequiredView(source, R.id.tonext_tv, "field 'tonext_tv' and method 'onclick'");
    target.tonext_tv = Utils.castView(view, R.id.tonext_tv, "field 'tonext_tv'", TextView.class);
    tonextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tishi_tv = Utils.findRequiredViewAsType(source, R.id.tishi_tv, "field 'tishi_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessPaymentSuccessAcitvity target = this.target;
    // target is nulled just below, so a second unbind fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tonext_tv = null;
    target.tishi_tv = null;
    target.goback_iv = null;

    // Removing the listeners releases the references from these views back to the finished
    // activity.
    tonextView.setOnClickListener(null);
    tonextView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
