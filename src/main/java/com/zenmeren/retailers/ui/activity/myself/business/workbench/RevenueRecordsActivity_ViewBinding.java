/*
 * Binds the activity's view fields to the views found by id in the given source view, and sends
 * clicks on seven of them to target.onclick through debouncing listeners. Each clickable view is
 * also kept in its own field so that unbind can detach its listener later. After binding, unbind
 * clears every bound field and listener, and a second call to unbind throws IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RevenueRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  public RevenueRecordsActivity target;

  /**
   * This and the six fields below keep the clickable views so their listeners can be removed in
   * unbind.
   */
  public View viewDaodian;

  public View viewChooseenddata;

  public View viewChoosedata;

  public View viewCancleorder;

  public View viewGoback;

  public View viewPeisong;

  public View viewHuodong;

  /**
   * Each lookup fails at once with the quoted description when the id is absent from source, so
   * the layout must contain every listed view.
   */
  public RevenueRecordsActivity_ViewBinding(final RevenueRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A clickable view is looked up once, then cast into the activity field, stored for unbind and
    // given its click listener.
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'onclick'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    viewCancleorder = view;
    // The debouncing listener drops taps that come in while an earlier tap is still being handled,
    // then forwards the view to the activity's shared switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.no_addlist_ll = Utils.findRequiredViewAsType(source, R.id.no_addlist_ll, "field 'no_addlist_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choosedata_ll, "field 'choosedata_ll' and method 'onclick'");
    target.choosedata_ll = Utils.castView(view, R.id.choosedata_ll, "field 'choosedata_ll'", LinearLayout.class);
    viewChoosedata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseenddata_ll, "field 'chooseenddata_ll' and method 'onclick'");
    target.chooseenddata_ll = Utils.castView(view, R.id.chooseenddata_ll, "field 'chooseenddata_ll'", LinearLayout.class);
    viewChooseenddata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.choosedata_tv = Utils.findRequiredViewAsType(source, R.id.choosedata_tv, "field 'choosedata_tv'", TextView.class);
    target.chooseenddata_tv = Utils.findRequiredViewAsType(source, R.id.chooseenddata_tv, "field 'chooseenddata_tv'", TextView.class);
    target.totalOrder_tv = Utils.findRequiredViewAsType(source, R.id.totalOrder_tv, "field 'totalOrder_tv'", TextView.class);
    target.selectedTotalOrder_tv = Utils.findRequiredViewAsType(source, R.id.selectedTotalOrder_tv, "field 'selectedTotalOrder_tv'", TextView.class);
    target.selectedTotalAmount_tv = Utils.findRequiredViewAsType(source, R.id.selectedTotalAmount_tv, "field 'selectedTotalAmount_tv'", TextView.class);
    target.totalAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmount_tv'", TextView.class);
    target.tixian_recycleview = Utils.findRequiredViewAsType(source, R.id.tixian_recycleview, "field 'tixian_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The three type rows are bound like the other clickable views, and each one sends its own
    // view id to onclick.
    view = Utils.findRequiredView(source, R.id.daodian_ll, "field 'daodian_ll' and method 'onclick'");
    target.daodian_ll = Utils.castView(view, R.id.daodian_ll, "field 'daodian_ll'", LinearLayout.class);
    viewDaodian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peisong_ll, "field 'peisong_ll' and method 'onclick'");
    target.peisong_ll = Utils.castView(view, R.id.peisong_ll, "field 'peisong_ll'", LinearLayout.class);
    viewPeisong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huodong_ll, "field 'huodong_ll' and method 'onclick'");
    target.huodong_ll = Utils.castView(view, R.id.huodong_ll, "field 'huodong_ll'", LinearLayout.class);
    viewHuodong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The checkboxes are only bound here; onclick changes their checked state itself when their
    // rows are tapped.
    target.daodian_checkbox = Utils.findRequiredViewAsType(source, R.id.daodian_checkbox, "field 'daodian_checkbox'", CheckBox.class);
    target.peisong_checkbox = Utils.findRequiredViewAsType(source, R.id.peisong_checkbox, "field 'peisong_checkbox'", CheckBox.class);
    target.huodong_checkbox = Utils.findRequiredViewAsType(source, R.id.huodong_checkbox, "field 'huodong_checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RevenueRecordsActivity target = this.target;
    // Calling unbind twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call hits the check above.
    this.target = null;

    // Setting every bound field to null stops the activity from holding on to the views after
    // unbind.
    target.title = null;
    target.cancleorder_tv = null;
    target.no_addlist_ll = null;
    target.choosedata_ll = null;
    target.chooseenddata_ll = null;
    target.choosedata_tv = null;
    target.chooseenddata_tv = null;
    target.totalOrder_tv = null;
    target.selectedTotalOrder_tv = null;
    target.selectedTotalAmount_tv = null;
    target.totalAmount_tv = null;
    target.tixian_recycleview = null;
    target.goback_iv = null;
    target.smartRefreshLayout = null;
    target.daodian_ll = null;
    target.peisong_ll = null;
    target.huodong_ll = null;
    target.daodian_checkbox = null;
    target.peisong_checkbox = null;
    target.huodong_checkbox = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the activity through target.
    viewCancleorder.setOnClickListener(null);
    viewCancleorder = null;
    viewChoosedata.setOnClickListener(null);
    viewChoosedata = null;
    viewChooseenddata.setOnClickListener(null);
    viewChooseenddata = null;
    viewGoback.setOnClickListener(null);
    viewGoback = null;
    viewDaodian.setOnClickListener(null);
    viewDaodian = null;
    viewPeisong.setOnClickListener(null);
    viewPeisong = null;
    viewHuodong.setOnClickListener(null);
    viewHuodong = null;
  }
}
