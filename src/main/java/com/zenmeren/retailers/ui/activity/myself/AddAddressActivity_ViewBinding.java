/*
 * Connects AddAddressActivity's fields and click handlers to views in its layout. The constructor
 * looks up each view by id in source, casts it to the field's type and stores it on target. The
 * seven clickable views also get a DebouncingOnClickListener that forwards to the matching
 * handler, and the three radio buttons share chooseTag. unbind reverses this; it may run only
 * once, and it clears both target and the retained views.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  public AddAddressActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener after target's fields are
   * cleared.
   */
  public View viewGoBack;

  public View viewAdd;

  public View viewDeleteAddress;

  public View viewChooseCity;

  public View viewRadioHome;

  public View viewRadioGongsi;

  public View viewRadioSchool;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.go_back_iv, "field 'go_back_iv' and method 'go_back_iv'");
    target.go_back_iv = Utils.castView(view, R.id.go_back_iv, "field 'go_back_iv'", ImageView.class);
    viewGoBack = view;
    // Clicks pass through DebouncingOnClickListener before reaching the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go_back_iv();
      }
    });
    // Views without a click handler are found and cast in one call and are not retained here.
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'add_tv' and method 'add_tv'");
    target.add_tv = Utils.castView(view, R.id.add_tv, "field 'add_tv'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_address_tv, "field 'delete_address_tv' and method 'delete_address_tv'");
    target.delete_address_tv = Utils.castView(view, R.id.delete_address_tv, "field 'delete_address_tv'", TextView.class);
    viewDeleteAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete_address_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_city_ll, "field 'choose_city_ll' and method 'choose_city_ll'");
    target.choose_city_ll = Utils.castView(view, R.id.choose_city_ll, "field 'choose_city_ll'", LinearLayout.class);
    viewChooseCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choose_city_ll();
      }
    });
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.xiangqi_et = Utils.findRequiredViewAsType(source, R.id.xiangqi_et, "field 'xiangqi_et'", EditText.class);
    target.moren_address_ck = Utils.findRequiredViewAsType(source, R.id.moren_address_ck, "field 'moren_address_ck'", CheckBox.class);
    target.label_radiogroup = Utils.findRequiredViewAsType(source, R.id.label_radiogroup, "field 'label_radiogroup'", RadioGroup.class);
    // The clicked view is passed on so that chooseTag can tell the three buttons apart by id.
    view = Utils.findRequiredView(source, R.id.radiobutton_home, "field 'radiobutton_home' and method 'chooseTag'");
    target.radiobutton_home = Utils.castView(view, R.id.radiobutton_home, "field 'radiobutton_home'", RadioButton.class);
    viewRadioHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseTag(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_gongsi, "field 'radiobutton_gongsi' and method 'chooseTag'");
    target.radiobutton_gongsi = Utils.castView(view, R.id.radiobutton_gongsi, "field 'radiobutton_gongsi'", RadioButton.class);
    viewRadioGongsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseTag(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobutton_school, "field 'radiobutton_school' and method 'chooseTag'");
    target.radiobutton_school = Utils.castView(view, R.id.radiobutton_school, "field 'radiobutton_school'", RadioButton.class);
    viewRadioSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseTag(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the target's view fields to null drops its references to the layout.
    target.go_back_iv = null;
    target.city_tv = null;
    target.add_tv = null;
    target.delete_address_tv = null;
    target.choose_city_ll = null;
    target.name_et = null;
    target.phone_et = null;
    target.xiangqi_et = null;
    target.moren_address_ck = null;
    target.label_radiogroup = null;
    target.radiobutton_home = null;
    target.radiobutton_gongsi = null;
    target.radiobutton_school = null;

    // Each listener captures target, so detaching it removes the views' reference to the activity.
    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewDeleteAddress.setOnClickListener(null);
    viewDeleteAddress = null;
    viewChooseCity.setOnClickListener(null);
    viewChooseCity = null;
    viewRadioHome.setOnClickListener(null);
    viewRadioHome = null;
    viewRadioGongsi.setOnClickListener(null);
    viewRadioGongsi = null;
    viewRadioSchool.setOnClickListener(null);
    viewRadioSchool = null;
  }
}
