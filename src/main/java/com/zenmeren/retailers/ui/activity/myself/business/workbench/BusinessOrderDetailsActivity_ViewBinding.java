/*
 * Binds the order-details screen's views to fields of the target activity. The constructor finds
 * each view by id under the given root and stores it on the target. For nine of those views it
 * also attaches a listener that sends clicks to target.onclick, and keeps the view in a field of
 * this binding. unbind clears the target's view fields and detaches those nine listeners; the
 * constructor must have completed first, and a second unbind throws IllegalStateException because
 * target is already null by then.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.zenmeren.retailers.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding can release it through unbind
 * when the activity's views are torn down.
 */
public class BusinessOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is what makes a
   * repeated unbind fail instead of running twice.
   */
  public BusinessOrderDetailsActivity target;

  /**
   * This field and the eight below hold the clickable views so unbind can remove their listeners
   * without looking the views up again.
   */
  public View viewCancle;

  public View viewPeisong;

  public View viewSucc;

  public View viewSure;

  public View viewCanclebtn;

  public View viewCopy;

  public View viewCall;

  public View viewBackBg;

  public View viewGoback;

  /**
   * Every lookup is required: when an id is missing from source, or the view found is not of the
   * requested type, the ButterKnife Utils call throws, and the quoted description names the field
   * in that error.
   */
  public BusinessOrderDetailsActivity_ViewBinding(final BusinessOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because one found View has to fill the activity field, be
    // stored here and receive the listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nickName_tv = Utils.findRequiredViewAsType(source, R.id.nickName_tv, "field 'nickName_tv'", TextView.class);
    target.receivePhoneNumber_tv = Utils.findRequiredViewAsType(source, R.id.receivePhoneNumber_tv, "field 'receivePhoneNumber_tv'", TextView.class);
    target.fullAddress_tv = Utils.findRequiredViewAsType(source, R.id.fullAddress_tv, "field 'fullAddress_tv'", TextView.class);
    target.deliverTime_tv = Utils.findRequiredViewAsType(source, R.id.deliverTime_tv, "field 'deliverTime_tv'", TextView.class);
    target.succpeisongTime_tv = Utils.findRequiredViewAsType(source, R.id.succpeisongTime_tv, "field 'succpeisongTime_tv'", TextView.class);
    target.afterSaleDeadlineTime_tv = Utils.findRequiredViewAsType(source, R.id.afterSaleDeadlineTime_tv, "field 'afterSaleDeadlineTime_tv'", TextView.class);
    target.succdeliverTime_tv = Utils.findRequiredViewAsType(source, R.id.succdeliverTime_tv, "field 'succdeliverTime_tv'", TextView.class);
    target.succafterSaleDeadlineTime_tv = Utils.findRequiredViewAsType(source, R.id.succafterSaleDeadlineTime_tv, "field 'succafterSaleDeadlineTime_tv'", TextView.class);
    target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.orderNo_tv, "field 'orderNo_tv'", TextView.class);
    target.addTime_tv = Utils.findRequiredViewAsType(source, R.id.addTime_tv, "field 'addTime_tv'", TextView.class);
    target.paymentTypeName_tv = Utils.findRequiredViewAsType(source, R.id.paymentTypeName_tv, "field 'paymentTypeName_tv'", TextView.class);
    target.totalAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmount_tv'", TextView.class);
    target.daodian_time_tv = Utils.findRequiredViewAsType(source, R.id.daodian_time_tv, "field 'daodian_time_tv'", TextView.class);
    target.address_rl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'address_rl'", RelativeLayout.class);
    target.daodian_rl = Utils.findRequiredViewAsType(source, R.id.daodian_rl, "field 'daodian_rl'", RelativeLayout.class);
    target.customer_card = Utils.findRequiredViewAsType(source, R.id.customer_card, "field 'customer_card'", CardView.class);
    target.cancaleTime_rl = Utils.findRequiredViewAsType(source, R.id.cancaleTime_rl, "field 'cancaleTime_rl'", RelativeLayout.class);
    // Clickable views use findRequiredView and then castView, rather than one typed lookup, so the
    // same uncast View can also be kept in viewCancle and given a listener.
    view = Utils.findRequiredView(source, R.id.cancle_tv, "field 'cancle_tv' and method 'onclick'");
    target.cancle_tv = Utils.castView(view, R.id.cancle_tv, "field 'cancle_tv'", TextView.class);
    viewCancle = view;
    // The debouncing listener lets a tap through to doClick only when a click has not just been
    // handled, so a quick double tap on a button does not run its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target.onclick, which tells the buttons apart by
        // v.getId().
        target.onclick(v);
      }
    });
    // Same pattern as the cancel view: typed field on the target, stored view here, and a listener
    // sending clicks to onclick.
    view = Utils.findRequiredView(source, R.id.peisong_tv, "field 'peisong_tv' and method 'onclick'");
    target.peisong_tv = Utils.castView(view, R.id.peisong_tv, "field 'peisong_tv'", TextView.class);
    viewPeisong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.peisongfei_tv = Utils.findRequiredViewAsType(source, R.id.peisongfei_tv, "field 'peisongfei_tv'", TextView.class);
    target.peisongfei_rl = Utils.findRequiredViewAsType(source, R.id.peisongfei_rl, "field 'peisongfei_rl'", RelativeLayout.class);
    target.totalQuantity_tv = Utils.findRequiredViewAsType(source, R.id.totalQuantity_tv, "field 'totalQuantity_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.succ_tv, "field 'succ_tv' and method 'onclick'");
    target.succ_tv = Utils.castView(view, R.id.succ_tv, "field 'succ_tv'", TextView.class);
    viewSucc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.business_ll = Utils.findRequiredViewAsType(source, R.id.business_ll, "field 'business_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'onclick'");
    target.sure_tv = Utils.castView(view, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.canclebtn_tv, "field 'canclebtn_tv' and method 'onclick'");
    target.canclebtn_tv = Utils.castView(view, R.id.canclebtn_tv, "field 'canclebtn_tv'", TextView.class);
    viewCanclebtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.finalTotalAmount_tv = Utils.findRequiredViewAsType(source, R.id.finalTotalAmount_tv, "field 'finalTotalAmount_tv'", TextView.class);
    // Here the clickable view is a RelativeLayout row rather than a TextView, but the binding
    // steps are the same.
    view = Utils.findRequiredView(source, R.id.copy_rl, "field 'copy_rl' and method 'onclick'");
    target.copy_rl = Utils.castView(view, R.id.copy_rl, "field 'copy_rl'", RelativeLayout.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_rl, "field 'call_rl' and method 'onclick'");
    target.call_rl = Utils.castView(view, R.id.call_rl, "field 'call_rl'", RelativeLayout.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.choose_type_ll = Utils.findRequiredViewAsType(source, R.id.choose_type_ll, "field 'choose_type_ll'", RelativeLayout.class);
    target.succ_rl = Utils.findRequiredViewAsType(source, R.id.succ_rl, "field 'succ_rl'", RelativeLayout.class);
    target.queren_rl = Utils.findRequiredViewAsType(source, R.id.queren_rl, "field 'queren_rl'", RelativeLayout.class);
    target.remark_rl = Utils.findRequiredViewAsType(source, R.id.remark_rl, "field 'remark_rl'", RelativeLayout.class);
    target.cancaleTime_tv = Utils.findRequiredViewAsType(source, R.id.cancaleTime_tv, "field 'cancaleTime_tv'", TextView.class);
    target.peisong_rl = Utils.findRequiredViewAsType(source, R.id.peisong_rl, "field 'peisong_rl'", RelativeLayout.class);
    // Unlike the other clickable views, no castView call is made here, so the target field
    // receives the View exactly as findRequiredView returned it.
    view = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg' and method 'onclick'");
    target.back_bg = view;
    viewBackBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.status_iv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'status_iv'", ImageView.class);
    target.succstatus_card = Utils.findRequiredViewAsType(source, R.id.succstatus_card, "field 'succstatus_card'", CardView.class);
    target.peisongstatus_card = Utils.findRequiredViewAsType(source, R.id.peisongstatus_card, "field 'peisongstatus_card'", CardView.class);
    // The back image is the last view given a listener; its view is kept in viewGoback.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The last required lookup; a missing wheel view makes the whole constructor throw before the
    // binding is returned.
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelView'", WheelView.class);
  }

  /**
   * Must run after the constructor has completed, because it calls setOnClickListener on each
   * stored view and would fail on any that were never assigned.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a second
    // call throws at the null check.
    BusinessOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the activity's references to the views.
    target.title = null;
    target.nickName_tv = null;
    target.receivePhoneNumber_tv = null;
    target.fullAddress_tv = null;
    target.deliverTime_tv = null;
    target.succpeisongTime_tv = null;
    target.afterSaleDeadlineTime_tv = null;
    target.succdeliverTime_tv = null;
    target.succafterSaleDeadlineTime_tv = null;
    target.orderNo_tv = null;
    target.addTime_tv = null;
    target.paymentTypeName_tv = null;
    target.totalAmount_tv = null;
    target.daodian_time_tv = null;
    target.address_rl = null;
    target.daodian_rl = null;
    target.customer_card = null;
    target.cancaleTime_rl = null;
    target.cancle_tv = null;
    target.peisong_tv = null;
    target.peisongfei_tv = null;
    target.peisongfei_rl = null;
    target.totalQuantity_tv = null;
    target.succ_tv = null;
    target.business_ll = null;
    target.sure_tv = null;
    target.canclebtn_tv = null;
    target.remark_tv = null;
    target.finalTotalAmount_tv = null;
    target.copy_rl = null;
    target.call_rl = null;
    target.choose_type_ll = null;
    target.succ_rl = null;
    target.queren_rl = null;
    target.remark_rl = null;
    target.cancaleTime_tv = null;
    target.peisong_rl = null;
    target.back_bg = null;
    target.status_iv = null;
    target.succstatus_card = null;
    target.peisongstatus_card = null;
    target.goback_iv = null;
    target.wheelView = null;

    // The anonymous listeners capture target, so each one is detached as well; otherwise a view
    // that outlives the activity would keep the activity reachable through its listener.
    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewPeisong.setOnClickListener(null);
    viewPeisong = null;
    viewSucc.setOnClickListener(null);
    viewSucc = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewCanclebtn.setOnClickListener(null);
    viewCanclebtn = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewBackBg.setOnClickListener(null);
    viewBackBg = null;
    viewGoback.setOnClickListener(null);
    viewGoback = null;
  }
}
