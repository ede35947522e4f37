/*
 * Connects the views of BusinessSettlementActivity's layout to that activity's fields, sends their
 * clicks to its onclick method, and undoes both in unbind. The constructor finds each view by id
 * in source, casts it to the field's type and writes it into the target activity. Twelve of the
 * views also get a debouncing listener that forwards to target.onclick, and each of these views is
 * kept in its own field here. unbind may run once after the constructor: it nulls the activity
 * fields and detaches every listener the constructor attached.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class BusinessSettlementActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  public BusinessSettlementActivity target;

  /**
   * Each view field keeps a view that received a click listener, so unbind can remove that
   * listener without finding the view by id again.
   */
  public View viewGobackIv;

  public View viewIndividualRl;

  public View viewAddressRl;

  public View viewBackBg;

  public View viewEnterpriseRl;

  public View viewChooseIndustryRl;

  public View viewAddphotoIv1;

  public View viewAddphotoIv2;

  public View viewAddphotoIv3;

  public View viewTimeRl;

  public View viewEndtimeRl;

  public View viewNextTv;

  /**
   * Expects source to already hold the activity's layout. findRequiredView throws an
   * IllegalStateException naming the field or method when an id is missing, and castView throws
   * when the view has a different type. Lookups run in order, so a failure partway leaves the
   * earlier fields set and the later ones null.
   */
  public BusinessSettlementActivity_ViewBinding(BusinessSettlementActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.photo_tv1 = Utils.findRequiredViewAsType(source, R.id.photo_tv1, "field 'photo_tv1'", TextView.class);
    target.photo_tv2 = Utils.findRequiredViewAsType(source, R.id.photo_tv2, "field 'photo_tv2'", TextView.class);
    target.photo_tv3 = Utils.findRequiredViewAsType(source, R.id.photo_tv3, "field 'photo_tv3'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGobackIv = view;
    // The listener calls onclick on the constructor parameter, not on this.target, so nulling the
    // field in unbind does not stop it; only removing the listener does. DebouncingOnClickListener
    // drops further clicks on any debounced view until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.individual_rl, "field 'individual_rl' and method 'onclick'");
    target.individual_rl = Utils.castView(view, R.id.individual_rl, "field 'individual_rl'", RelativeLayout.class);
    viewIndividualRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'address_rl' and method 'onclick'");
    target.address_rl = Utils.castView(view, R.id.address_rl, "field 'address_rl'", RelativeLayout.class);
    viewAddressRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // back_bg is stored as a plain View, so no castView type check is made for it.
    view = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg' and method 'onclick'");
    target.back_bg = view;
    viewBackBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_rl, "field 'enterprise_rl' and method 'onclick'");
    target.enterprise_rl = Utils.castView(view, R.id.enterprise_rl, "field 'enterprise_rl'", RelativeLayout.class);
    viewEnterpriseRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_industry_rl, "field 'choose_industry_rl' and method 'onclick'");
    target.choose_industry_rl = Utils.castView(view, R.id.choose_industry_rl, "field 'choose_industry_rl'", RelativeLayout.class);
    viewChooseIndustryRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The two checkboxes get no listener from this binding, so their clicks never reach onclick
    // through here.
    target.enterprise_checkbox = Utils.findRequiredViewAsType(source, R.id.enterprise_checkbox, "field 'enterprise_checkbox'", CheckBox.class);
    target.individual_checkbox = Utils.findRequiredViewAsType(source, R.id.individual_checkbox, "field 'individual_checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.addphoto_iv1, "field 'addphoto_iv1' and method 'onclick'");
    target.addphoto_iv1 = Utils.castView(view, R.id.addphoto_iv1, "field 'addphoto_iv1'", ImageView.class);
    viewAddphotoIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addphoto_iv2, "field 'addphoto_iv2' and method 'onclick'");
    target.addphoto_iv2 = Utils.castView(view, R.id.addphoto_iv2, "field 'addphoto_iv2'", ImageView.class);
    viewAddphotoIv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addphoto_iv3, "field 'addphoto_iv3' and method 'onclick'");
    target.addphoto_iv3 = Utils.castView(view, R.id.addphoto_iv3, "field 'addphoto_iv3'", ImageView.class);
    viewAddphotoIv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These text and edit views are looked up for their fields only and get no click handling.
    target.choose_address = Utils.findRequiredViewAsType(source, R.id.choose_address, "field 'choose_address'", TextView.class);
    target.choose_industry = Utils.findRequiredViewAsType(source, R.id.choose_industry, "field 'choose_industry'", TextView.class);
    target.storename_et = Utils.findRequiredViewAsType(source, R.id.storename_et, "field 'storename_et'", EditText.class);
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.detailedaddress_et = Utils.findRequiredViewAsType(source, R.id.detailedaddress_et, "field 'detailedaddress_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_rl, "field 'time_rl' and method 'onclick'");
    target.time_rl = Utils.castView(view, R.id.time_rl, "field 'time_rl'", RelativeLayout.class);
    viewTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endtime_rl, "field 'endtime_rl' and method 'onclick'");
    target.endtime_rl = Utils.castView(view, R.id.endtime_rl, "field 'endtime_rl'", RelativeLayout.class);
    viewEndtimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.choose_time = Utils.findRequiredViewAsType(source, R.id.choose_time, "field 'choose_time'", TextView.class);
    target.choose_endtime = Utils.findRequiredViewAsType(source, R.id.choose_endtime, "field 'choose_endtime'", TextView.class);
    // next_tv is bound only for its click: no activity field receives it, and viewNextTv exists
    // only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onclick'");
    viewNextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and then nulling this.target makes a second call throw instead of
    // silently repeating the clearing.
    BusinessSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same activity fields the constructor set; next_tv has no entry because it was
    // never stored in the activity.
    target.title = null;
    target.photo_tv1 = null;
    target.photo_tv2 = null;
    target.photo_tv3 = null;
    target.goback_iv = null;
    target.individual_rl = null;
    target.address_rl = null;
    target.back_bg = null;
    target.enterprise_rl = null;
    target.choose_industry_rl = null;
    target.enterprise_checkbox = null;
    target.individual_checkbox = null;
    target.addphoto_iv1 = null;
    target.addphoto_iv2 = null;
    target.addphoto_iv3 = null;
    target.choose_address = null;
    target.choose_industry = null;
    target.storename_et = null;
    target.name_et = null;
    target.phone_et = null;
    target.detailedaddress_et = null;
    target.time_rl = null;
    target.endtime_rl = null;
    target.choose_time = null;
    target.choose_endtime = null;

    // Each listener holds the activity through the captured constructor argument, so detaching
    // them keeps clicks from reaching the activity after unbind.
    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
    viewIndividualRl.setOnClickListener(null);
    viewIndividualRl = null;
    viewAddressRl.setOnClickListener(null);
    viewAddressRl = null;
    viewBackBg.setOnClickListener(null);
    viewBackBg = null;
    viewEnterpriseRl.setOnClickListener(null);
    viewEnterpriseRl = null;
    viewChooseIndustryRl.setOnClickListener(null);
    viewChooseIndustryRl = null;
    viewAddphotoIv1.setOnClickListener(null);
    viewAddphotoIv1 = null;
    viewAddphotoIv2.setOnClickListener(null);
    viewAddphotoIv2 = null;
    viewAddphotoIv3.setOnClickListener(null);
    viewAddphotoIv3 = null;
    viewTimeRl.setOnClickListener(null);
    viewTimeRl = null;
    viewEndtimeRl.setOnClickListener(null);
    viewEndtimeRl = null;
    viewNextTv.setOnClickListener(null);
    viewNextTv = null;
  }
}
