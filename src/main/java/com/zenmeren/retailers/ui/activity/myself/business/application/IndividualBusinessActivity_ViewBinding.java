/*
 * Binds the title and five clickable views of IndividualBusinessActivity by id into its public
 * fields, and routes clicks on all five clickable views to its onclick method. The clickable views
 * are also kept here so unbind can detach their listeners. unbind clears the activity's fields and
 * these references once; a second call throws.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class IndividualBusinessActivity_ViewBinding implements Unbinder {
  public IndividualBusinessActivity target;

  /**
   * References kept only so unbind can remove each click listener after the activity fields are
   * cleared.
   */
  public View subitView;
  public View gobackView;
  public View idcardFrontView;
  public View idcardBackView;
  public View idcardHandheldView;

  public IndividualBusinessActivity_ViewBinding(final IndividualBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // used in that error message. The same view is then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.subit_tv, "field 'subit_tv' and method 'onclick'");
    target.subit_tv = Utils.castView(view, R.id.subit_tv, "field 'subit_tv'", TextView.class);
    subitView = view;
    // ButterKnife's debouncing listener ignores a click that follows an accepted one before the
    // next frame, and each accepted click is passed to onclick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_zhen_iv, "field 'idcard_zhen_iv' and method 'onclick'");
    target.idcard_zhen_iv = Utils.castView(view, R.id.idcard_zhen_iv, "field 'idcard_zhen_iv'", ImageView.class);
    idcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_bei_iv, "field 'idcard_bei_iv' and method 'onclick'");
    target.idcard_bei_iv = Utils.castView(view, R.id.idcard_bei_iv, "field 'idcard_bei_iv'", ImageView.class);
    idcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_shouchi_iv, "field 'idcard_shouchi_iv' and method 'onclick'");
    target.idcard_shouchi_iv = Utils.castView(view, R.id.idcard_shouchi_iv, "field 'idcard_shouchi_iv'", ImageView.class);
    idcardHandheldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndividualBusinessActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subit_tv = null;
    target.goback_iv = null;
    target.idcard_zhen_iv = null;
    target.idcard_bei_iv = null;
    target.idcard_shouchi_iv = null;

    // Listeners are detached before the references are dropped, so these views can no longer call
    // into the released activity.
    subitView.setOnClickListener(null);
    subitView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
    idcardFrontView.setOnClickListener(null);
    idcardFrontView = null;
    idcardBackView.setOnClickListener(null);
    idcardBackView = null;
    idcardHandheldView.setOnClickListener(null);
    idcardHandheldView = null;
  }
}
