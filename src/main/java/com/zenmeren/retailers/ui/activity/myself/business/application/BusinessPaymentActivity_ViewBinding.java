/*
 * Binds BusinessPaymentActivity to its layout. The constructor resolves 22 views by id into the
 * activity's fields, and 8 of them also get a click listener that forwards to the activity's
 * single onclick method. Each clickable view is also kept in a field here, because unbind first
 * nulls the activity's fields and then needs its own references to remove the listeners. Every
 * lookup is required, so a missing id or a view of the wrong class throws during construction, and
 * no later view gets bound. unbind is one-shot and throws on a second call.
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

public class BusinessPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks the bindings as
   * released.
   */
  public BusinessPaymentActivity target;

  /**
   * The eight holders mirror the clickable views in the order they are bound; each exists only so
   * unbind can clear that view's listener.
   */
  public View gobackView;

  public View deleteView;

  public View wexinpayView;

  public View alipayView;

  public View jinbiView;

  public View chooseCycleView;

  public View payBtnView;

  public View backBgView;

  public BusinessPaymentActivity_ViewBinding(final BusinessPaymentActivity target, View source) {
    this.target = target;

    View view;
    // The first seven lookups are display and input fields only; none of them receives a listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zhejia_tv = Utils.findRequiredViewAsType(source, R.id.zhejia_tv, "field 'zhejia_tv'", TextView.class);
    target.ruzhu_price_tv = Utils.findRequiredViewAsType(source, R.id.ruzhu_price_tv, "field 'ruzhu_price_tv'", TextView.class);
    target.discountAmount_tv = Utils.findRequiredViewAsType(source, R.id.discountAmount_tv, "field 'discountAmount_tv'", TextView.class);
    target.currentScore_tv = Utils.findRequiredViewAsType(source, R.id.currentScore_tv, "field 'currentScore_tv'", TextView.class);
    target.amountdue_tv = Utils.findRequiredViewAsType(source, R.id.amountdue_tv, "field 'amountdue_tv'", TextView.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // findRequiredView followed by castView splits the lookup, so the same view can be stored
    // untyped for unbind and typed for the activity field.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    // Each listener forwards the raw view, so the activity's onclick must tell the eight sources
    // apart by id. They all share ButterKnife's debouncing, so a quick second tap on any of them
    // is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onclick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The three payment rows are clickable RelativeLayouts, while the checkboxes bound further
    // down get no listener here; any link between a row and a checkbox is made in the activity.
    view = Utils.findRequiredView(source, R.id.wexinpay_rl, "field 'wexinpay_rl' and method 'onclick'");
    target.wexinpay_rl = Utils.castView(view, R.id.wexinpay_rl, "field 'wexinpay_rl'", RelativeLayout.class);
    wexinpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_rl, "field 'alipay_rl' and method 'onclick'");
    target.alipay_rl = Utils.castView(view, R.id.alipay_rl, "field 'alipay_rl'", RelativeLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinbi_rl, "field 'jinbi_rl' and method 'onclick'");
    target.jinbi_rl = Utils.castView(view, R.id.jinbi_rl, "field 'jinbi_rl'", RelativeLayout.class);
    jinbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // choose_cycle follows the same find, cast, hold and listen pattern as the payment rows.
    view = Utils.findRequiredView(source, R.id.choose_cycle, "field 'choose_cycle' and method 'onclick'");
    target.choose_cycle = Utils.castView(view, R.id.choose_cycle, "field 'choose_cycle'", RelativeLayout.class);
    chooseCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These four checkboxes are bound only as fields, so their state is read or set by the
    // activity rather than through this class.
    target.weixin_checkbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixin_checkbox'", CheckBox.class);
    target.alipay_checkbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipay_checkbox'", CheckBox.class);
    target.jinbi_checkbox = Utils.findRequiredViewAsType(source, R.id.jinbi_checkbox, "field 'jinbi_checkbox'", CheckBox.class);
    target.nojinbi_checkbox = Utils.findRequiredViewAsType(source, R.id.nojinbi_checkbox, "field 'nojinbi_checkbox'", CheckBox.class);
    // The pay button is bound as a TextView and shares the same onclick entry point as the rows.
    view = Utils.findRequiredView(source, R.id.pay_btn_tv, "field 'pay_btn_tv' and method 'onclick'");
    target.pay_btn_tv = Utils.castView(view, R.id.pay_btn_tv, "field 'pay_btn_tv'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.feiyong_title = Utils.findRequiredViewAsType(source, R.id.feiyong_title, "field 'feiyong_title'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.first_title_tv = Utils.findRequiredViewAsType(source, R.id.first_title_tv, "field 'first_title_tv'", TextView.class);
    // back_bg is stored as a plain View with no cast, so any view class in the layout is accepted
    // for it.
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
    BusinessPaymentActivity target = this.target;
    // Reading target into a local and nulling the field first means a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 activity fields are nulled, so the activity no longer holds views from the released
    // layout.
    target.title = null;
    target.zhejia_tv = null;
    target.ruzhu_price_tv = null;
    target.discountAmount_tv = null;
    target.currentScore_tv = null;
    target.amountdue_tv = null;
    target.code_et = null;
    target.goback_iv = null;
    target.iv_delete = null;
    target.wexinpay_rl = null;
    target.alipay_rl = null;
    target.jinbi_rl = null;
    target.choose_cycle = null;
    target.weixin_checkbox = null;
    target.alipay_checkbox = null;
    target.jinbi_checkbox = null;
    target.nojinbi_checkbox = null;
    target.pay_btn_tv = null;
    target.feiyong_title = null;
    target.price_tv = null;
    target.first_title_tv = null;
    target.back_bg = null;

    // The listeners are removed through the holders because the activity fields were just cleared.
    // Removing them breaks each view's link back to the old activity through its anonymous
    // listener.
    gobackView.setOnClickListener(null);
    gobackView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    wexinpayView.setOnClickListener(null);
    wexinpayView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    jinbiView.setOnClickListener(null);
    jinbiView = null;
    chooseCycleView.setOnClickListener(null);
    chooseCycleView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    backBgView.setOnClickListener(null);
    backBgView = null;
  }
}
