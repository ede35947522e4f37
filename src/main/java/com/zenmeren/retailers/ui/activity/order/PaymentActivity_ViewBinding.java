/*
 * Connects PaymentActivity's annotated fields and click methods to the views of an inflated
 * layout, and later undoes that link. The constructor looks up each required view in source and
 * casts it into the matching public field of target. For the five clickable views (the pay button,
 * three payment rows and the back icon) it also keeps the view and sets a listener that calls the
 * activity's method. unbind reverses all of this, so the activity stops holding the layout's
 * views.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    public PaymentActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    public View payBtnView;
    public View alipayRlView;
    public View wexinpayRlView;
    public View jinbiRlView;
    public View gobackIvView;

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source or the view has another type. The description
        // string names the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.second_tv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'second_tv'", TextView.class);
        target.branch_tv = Utils.findRequiredViewAsType(source, R.id.branch_tv, "field 'branch_tv'", TextView.class);
        // The view is fetched once, cast into the field, stored for unbind and given a listener.
        // The description names both field and method, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'pay_btn'");
        target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", TextView.class);
        payBtnView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks before calling doClick, which
        // forwards to the activity's annotated method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.pay_btn();
            }
        });
        target.pay_money_tv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'pay_money_tv'", TextView.class);
        target.pay_fail_tv = Utils.findRequiredViewAsType(source, R.id.pay_fail_tv, "field 'pay_fail_tv'", TextView.class);
        target.currentScoreTv = Utils.findRequiredViewAsType(source, R.id.currentScore_tv, "field 'currentScoreTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.alipay_rl, "field 'alipay_rl' and method 'alipay_rl'");
        target.alipay_rl = Utils.castView(view, R.id.alipay_rl, "field 'alipay_rl'", RelativeLayout.class);
        alipayRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.alipay_rl();
            }
        });
        view = Utils.findRequiredView(source, R.id.wexinpay_rl, "field 'wexinpay_rl' and method 'wexinpay_rl'");
        target.wexinpay_rl = Utils.castView(view, R.id.wexinpay_rl, "field 'wexinpay_rl'", RelativeLayout.class);
        wexinpayRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.wexinpay_rl();
            }
        });
        view = Utils.findRequiredView(source, R.id.jinbi_rl, "field 'jinbi_rl' and method 'jinbi_rl'");
        target.jinbi_rl = Utils.castView(view, R.id.jinbi_rl, "field 'jinbi_rl'", RelativeLayout.class);
        jinbiRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jinbi_rl();
            }
        });
        target.alipay_checkbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipay_checkbox'", CheckBox.class);
        target.weixin_checkbox = Utils.findRequiredViewAsType(source, R.id.weixin_checkbox, "field 'weixin_checkbox'", CheckBox.class);
        target.jinbi_checkbox = Utils.findRequiredViewAsType(source, R.id.jinbi_checkbox, "field 'jinbi_checkbox'", CheckBox.class);
        // nojinbi_checkbox is bound for visibility changes only and gets no listener.
        target.nojinbi_checkbox = Utils.findRequiredViewAsType(source, R.id.nojinbi_checkbox, "field 'nojinbi_checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        gobackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gobakc();
            }
        });
        target.pay_time_ll = Utils.findRequiredViewAsType(source, R.id.pay_time_ll, "field 'pay_time_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above rejects any later call.
        this.target = null;

        // Nulls every bound field, so code that touches a view after unbinding fails instead of
        // updating a detached layout.
        target.title = null;
        target.second_tv = null;
        target.branch_tv = null;
        target.pay_btn = null;
        target.pay_money_tv = null;
        target.pay_fail_tv = null;
        target.currentScoreTv = null;
        target.alipay_rl = null;
        target.wexinpay_rl = null;
        target.jinbi_rl = null;
        target.alipay_checkbox = null;
        target.weixin_checkbox = null;
        target.jinbi_checkbox = null;
        target.nojinbi_checkbox = null;
        target.goback_iv = null;
        target.pay_time_ll = null;

        // Detaching the listeners drops their references to the activity held through the views.
        payBtnView.setOnClickListener(null);
        payBtnView = null;
        alipayRlView.setOnClickListener(null);
        alipayRlView = null;
        wexinpayRlView.setOnClickListener(null);
        wexinpayRlView = null;
        jinbiRlView.setOnClickListener(null);
        jinbiRlView = null;
        gobackIvView.setOnClickListener(null);
        gobackIvView = null;
    }
}
