/*
 * Connects EnterpriseIndividualBusinessActivity to its layout. The constructor looks up each view
 * by id under source and stores it in the matching public field of the target. For the nine
 * clickable views, it installs a DebouncingOnClickListener that forwards to target.onclick. It
 * keeps its own reference to each clickable view, so unbind can detach those listeners after the
 * target's fields have been cleared. The constructor must run before the activity reads its view
 * fields, and unbind may run only once.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class EnterpriseIndividualBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here means the bindings are already cleared.
   */
  public EnterpriseIndividualBusinessActivity target;

  /**
   * These references exist only so that unbind can remove the click listeners, since the target's
   * own fields are nulled first.
   */
  public View gobackIvView;

  public View subitTvView;

  public View farenLlView;

  public View farenIdcardBeiIvView;

  public View farenIdcardZhenIvView;

  public View operatorIdcardZhenIvView;

  public View operatorIdcardBeiIvView;

  public View idcardShouchiIvView;

  public View operatorTitlellView;

  /**
   * Each findRequiredView call throws IllegalStateException when the id is absent under source.
   * The text argument names the field, and where relevant the method, for that error message.
   */
  public EnterpriseIndividualBusinessActivity_ViewBinding(final EnterpriseIndividualBusinessActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast and listener setup.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.faren_tv = Utils.findRequiredViewAsType(source, R.id.faren_tv, "field 'faren_tv'", TextView.class);
    // Lookup and cast are separate steps here so the untyped view can be kept for unbind, while
    // the field still gets the typed TextView. castView throws if the view has a different type.
    view = Utils.findRequiredView(source, R.id.subit_tv, "field 'subit_tv' and method 'onclick'");
    target.subit_tv = Utils.castView(view, R.id.subit_tv, "field 'subit_tv'", TextView.class);
    subitTvView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending. Every listener here calls the same onclick, which then switches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no reference is kept
    // for them.
    target.type_title = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'type_title'", TextView.class);
    target.operator_tv = Utils.findRequiredViewAsType(source, R.id.operator_tv, "field 'operator_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.faren_idcard_zhen_iv, "field 'faren_idcard_zhen_iv' and method 'onclick'");
    target.faren_idcard_zhen_iv = Utils.castView(view, R.id.faren_idcard_zhen_iv, "field 'faren_idcard_zhen_iv'", ImageView.class);
    farenIdcardZhenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.faren_idcard_bei_iv, "field 'faren_idcard_bei_iv' and method 'onclick'");
    target.faren_idcard_bei_iv = Utils.castView(view, R.id.faren_idcard_bei_iv, "field 'faren_idcard_bei_iv'", ImageView.class);
    farenIdcardBeiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.operator_idcard_zhen_iv, "field 'operator_idcard_zhen_iv' and method 'onclick'");
    target.operator_idcard_zhen_iv = Utils.castView(view, R.id.operator_idcard_zhen_iv, "field 'operator_idcard_zhen_iv'", ImageView.class);
    operatorIdcardZhenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.operator_idcard_bei_iv, "field 'operator_idcard_bei_iv' and method 'onclick'");
    target.operator_idcard_bei_iv = Utils.castView(view, R.id.operator_idcard_bei_iv, "field 'operator_idcard_bei_iv'", ImageView.class);
    operatorIdcardBeiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_shouchi_iv, "field 'idcard_shouchi_iv' and method 'onclick'");
    target.idcard_shouchi_iv = Utils.castView(view, R.id.idcard_shouchi_iv, "field 'idcard_shouchi_iv'", ImageView.class);
    idcardShouchiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.operator_ll = Utils.findRequiredViewAsType(source, R.id.operator_ll, "field 'operator_ll'", LinearLayout.class);
    // Tab headers are bound as LinearLayout and get the same forwarding listener as the image and
    // text views.
    view = Utils.findRequiredView(source, R.id.operator_titlell, "field 'operator_titlell' and method 'onclick'");
    target.operator_titlell = Utils.castView(view, R.id.operator_titlell, "field 'operator_titlell'", LinearLayout.class);
    operatorTitlellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.faren_ll, "field 'faren_ll' and method 'onclick'");
    target.faren_ll = Utils.castView(view, R.id.faren_ll, "field 'faren_ll'", LinearLayout.class);
    farenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // The two underline markers are plain View fields, so no cast is needed.
    target.faren_line = Utils.findRequiredView(source, R.id.faren_line, "field 'faren_line'");
    target.operator_line = Utils.findRequiredView(source, R.id.operator_line, "field 'operator_line'");
  }

  @Override
  public void unbind() {
    EnterpriseIndividualBusinessActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the activity is nulled, so any activity code that runs after unbind
    // sees null views.
    target.title = null;
    target.faren_tv = null;
    target.subit_tv = null;
    target.type_title = null;
    target.operator_tv = null;
    target.goback_iv = null;
    target.faren_idcard_zhen_iv = null;
    target.faren_idcard_bei_iv = null;
    target.operator_idcard_zhen_iv = null;
    target.operator_idcard_bei_iv = null;
    target.idcard_shouchi_iv = null;
    target.operator_ll = null;
    target.operator_titlell = null;
    target.faren_ll = null;
    target.faren_line = null;
    target.operator_line = null;

    // Listeners are removed through the references kept by this class, then those references are
    // dropped too.
    subitTvView.setOnClickListener(null);
    subitTvView = null;
    gobackIvView.setOnClickListener(null);
    gobackIvView = null;
    farenIdcardZhenIvView.setOnClickListener(null);
    farenIdcardZhenIvView = null;
    farenIdcardBeiIvView.setOnClickListener(null);
    farenIdcardBeiIvView = null;
    operatorIdcardZhenIvView.setOnClickListener(null);
    operatorIdcardZhenIvView = null;
    operatorIdcardBeiIvView.setOnClickListener(null);
    operatorIdcardBeiIvView = null;
    idcardShouchiIvView.setOnClickListener(null);
    idcardShouchiIvView = null;
    operatorTitlellView.setOnClickListener(null);
    operatorTitlellView = null;
    farenLlView.setOnClickListener(null);
    farenLlView = null;
  }
}
