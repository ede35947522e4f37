/*
 * Connects an asset-management screen's layout to an AssetManagementActivity by looking up each
 * view in `source` and storing it in the activity's fields. Seven of those views get click
 * listeners that all forward to the single `target.onclick`, which must tell them apart by the
 * view passed in. The constructor does all the lookups and wiring, and `unbind` undoes them.
 * Calling `unbind` a second time throws.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class AssetManagementActivity_ViewBinding implements Unbinder {
  public AssetManagementActivity target;

  /**
   * Each `...View` field keeps its own reference to a clickable view, so `unbind` can still detach
   * that view's listener after the matching activity field has been set to null.
   */
  public View gobackIvView;

  public View cancleorderTvView;

  public View tixianLlView;

  public View tixianjiluLlView;

  public View revenueRecordsLlView;

  public View buyLlView;

  public View backBgView;

  public AssetManagementActivity_ViewBinding(final AssetManagementActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout has no view with this id or the view is of another
    // type. The quoted string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    target.totalAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmount_tv'", TextView.class);
    target.recordedAmount_tv = Utils.findRequiredViewAsType(source, R.id.recordedAmount_tv, "field 'recordedAmount_tv'", TextView.class);
    target.currentCoin_tv = Utils.findRequiredViewAsType(source, R.id.currentCoin_tv, "field 'currentCoin_tv'", TextView.class);
    // Clickable views are first found as plain `View`, so a listener can be attached whatever the
    // type. They are then cast separately for the typed activity field.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackIvView = view;
    // The debouncing listener comes from ButterKnife, which shares one enabled flag across every
    // instance. After any click, further clicks on any of these views are dropped until the main
    // thread re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'onclick'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    cancleorderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_ll, "field 'tixian_ll' and method 'onclick'");
    target.tixian_ll = Utils.castView(view, R.id.tixian_ll, "field 'tixian_ll'", LinearLayout.class);
    tixianLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixianjilu_ll, "field 'tixianjilu_ll' and method 'onclick'");
    target.tixianjilu_ll = Utils.castView(view, R.id.tixianjilu_ll, "field 'tixianjilu_ll'", LinearLayout.class);
    tixianjiluLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.RevenueRecords_ll, "field 'RevenueRecords_ll' and method 'onclick'");
    target.RevenueRecords_ll = Utils.castView(view, R.id.RevenueRecords_ll, "field 'RevenueRecords_ll'", LinearLayout.class);
    revenueRecordsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_ll, "field 'buy_ll' and method 'onclick'");
    target.buy_ll = Utils.castView(view, R.id.buy_ll, "field 'buy_ll'", LinearLayout.class);
    buyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The `back_bg` field holds a plain `View`, so no cast is done here. A missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg' and method 'onclick'");
    target.back_bg = view;
    backBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any work. A second call then
    // fails at the null check with a clear message rather than failing on a later line.
    AssetManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references, and reading them
    // afterwards yields null.
    target.title = null;
    target.balance_tv = null;
    target.totalAmount_tv = null;
    target.recordedAmount_tv = null;
    target.currentCoin_tv = null;
    target.goback_iv = null;
    target.cancleorder_tv = null;
    target.tixian_ll = null;
    target.tixianjilu_ll = null;
    target.RevenueRecords_ll = null;
    target.buy_ll = null;
    target.back_bg = null;

    // Listeners are removed through the saved views, because the activity fields were already
    // nulled above. Each saved reference is then cleared too.
    gobackIvView.setOnClickListener(null);
    gobackIvView = null;
    cancleorderTvView.setOnClickListener(null);
    cancleorderTvView = null;
    tixianLlView.setOnClickListener(null);
    tixianLlView = null;
    tixianjiluLlView.setOnClickListener(null);
    tixianjiluLlView = null;
    revenueRecordsLlView.setOnClickListener(null);
    revenueRecordsLlView = null;
    buyLlView.setOnClickListener(null);
    buyLlView = null;
    backBgView.setOnClickListener(null);
    backBgView = null;
  }
}
