/*
 * Connects six views of BusinessSettlementConsentAgreementActivity's layout to its fields and
 * forwards clicks on goback_iv, jojn_tv and xieyi_ll to its onclick method. These are the same
 * three ids its @OnClick lists. The constructor needs a source view that already holds the layout;
 * unbind reverses the binding once and throws if called again.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class BusinessSettlementConsentAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  public BusinessSettlementConsentAgreementActivity target;

  public View viewGobackIv;

  public View viewJojnTv;

  public View viewXieyiLl;

  /**
   * Each required lookup throws an IllegalStateException if its id is missing or has the wrong
   * type, leaving the fields after it unset.
   */
  public BusinessSettlementConsentAgreementActivity_ViewBinding(
      BusinessSettlementConsentAgreementActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGobackIv = view;
    // The debouncing listener reaches onclick through the captured constructor argument, so only
    // removing it in unbind stops clicks from arriving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jojn_tv, "field 'jojn_tv' and method 'onclick'");
    target.jojn_tv = Utils.castView(view, R.id.jojn_tv, "field 'jojn_tv'", TextView.class);
    viewJojnTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The agreement text and checkbox get no listener here; the checkbox is toggled by onclick
    // when its row, xieyi_ll, is tapped.
    target.xieyi_tv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyi_tv'", TextView.class);
    target.xiyi_checkbox = Utils.findRequiredViewAsType(source, R.id.xiyi_checkbox, "field 'xiyi_checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.xieyi_ll, "field 'xieyi_ll' and method 'onclick'");
    target.xieyi_ll = Utils.castView(view, R.id.xieyi_ll, "field 'xieyi_ll'", LinearLayout.class);
    viewXieyiLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessSettlementConsentAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.jojn_tv = null;
    target.xieyi_tv = null;
    target.xiyi_checkbox = null;
    target.xieyi_ll = null;

    // Detaching the three listeners keeps clicks from reaching the activity after unbind.
    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
    viewJojnTv.setOnClickListener(null);
    viewJojnTv = null;
    viewXieyiLl.setOnClickListener(null);
    viewXieyiLl = null;
  }
}
