/*
 * Connects MoreInterestsActivity's fields to the views found by id under the source view, and
 * sends taps on the back icon to gobakc through a debouncing click listener. unbind reverses this
 * by clearing the fields and the listener, and it may run only once.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * @功能描述 更多权益
 **/
public class MoreInterestsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null is how a second unbind call is detected.
   */
  public MoreInterestsActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  public View gobackView;

  public MoreInterestsActivity_ViewBinding(final MoreInterestsActivity target, View source) {
    this.target = target;

    // A missing goback_iv id makes this lookup fail with the given description instead of leaving
    // the field null.
    View view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gobakc();
      }
    });

    target.smarttablayout = Utils.findRequiredViewAsType(source, R.id.smarttablayout, "field 'smarttablayout'", SmartTabLayout.class);
    target.vp_project = Utils.findRequiredViewAsType(source, R.id.vp_project, "field 'vp_project'", ViewPager.class);
    target.popmain = Utils.findRequiredViewAsType(source, R.id.popmain, "field 'popmain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoreInterestsActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goback_iv = null;
    target.smarttablayout = null;
    target.vp_project = null;
    target.popmain = null;

    // Detaching the listener stops later taps from calling gobakc on the released activity.
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
