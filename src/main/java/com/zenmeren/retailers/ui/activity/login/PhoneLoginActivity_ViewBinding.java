/*
 * Connects a phone-login layout to its activity. The constructor finds each required view by id
 * and stores it, type-checked, in the activity's field. Four of these views also get a debouncing
 * click listener that calls the matching activity method, and unbind undoes all of it. The four
 * clickable views are kept in this object's own fields so that unbind can still reach them after
 * the activity's fields are cleared. Because every lookup is required, the constructor must run on
 * an inflated layout, and unbind may follow it only once.
 */
package com.zenmeren.retailers.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

/**
 * Binds PhoneLoginActivity's views and click methods for one layout. unbind may run only once.
 */
public class PhoneLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    public PhoneLoginActivity target;

    public View goBackView;
    public View otherLoginView;
    public View loginButtonView;
    public View codeView;

    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view has the wrong type. The description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.go_back_iv, "field 'go_back_iv' and method 'goback'");
        target.go_back_iv = Utils.castView(view, R.id.go_back_iv, "field 'go_back_iv'", ImageView.class);
        goBackView = view;
        // The debouncing listener ignores rapid repeat clicks that arrive before the earlier one
        // is handled. The anonymous class captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goback();
            }
        });
        view = Utils.findRequiredView(source, R.id.other_login_iv, "field 'other_login_iv' and method 'other_login_iv'");
        target.other_login_iv = Utils.castView(view, R.id.other_login_iv, "field 'other_login_iv'", ImageView.class);
        otherLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.other_login_iv();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_ll, "field 'login_btn_ll' and method 'login_btn_ll'");
        target.login_btn_ll = Utils.castView(view, R.id.login_btn_ll, "field 'login_btn_ll'", LinearLayout.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login_btn_ll();
            }
        });
        // These views are display-only and get a field but no listener, so unbind only nulls them.
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.yancode_tv, "field 'yancode_tv' and method 'yancode_tv'");
        target.yancode_tv = Utils.castView(view, R.id.yancode_tv, "field 'yancode_tv'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yancode_tv();
            }
        });
        target.xieyi_tv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyi_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.yaoqing_tv = Utils.findRequiredViewAsType(source, R.id.yaoqing_tv, "field 'yaoqing_tv'", TextView.class);
        target.login_tv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'login_tv'", TextView.class);
        target.weixinlogin_rl = Utils.findRequiredViewAsType(source, R.id.weixinlogin_rl, "field 'weixinlogin_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // A second call finds target null and throws, so each binding is released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.go_back_iv = null;
        target.other_login_iv = null;
        target.login_btn_ll = null;
        target.phone_et = null;
        target.code_et = null;
        target.yancode_tv = null;
        target.xieyi_tv = null;
        target.title_tv = null;
        target.yaoqing_tv = null;
        target.login_tv = null;
        target.weixinlogin_rl = null;

        // Detaching each listener lets the view drop the closure that holds the activity.
        goBackView.setOnClickListener(null);
        goBackView = null;
        otherLoginView.setOnClickListener(null);
        otherLoginView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        codeView.setOnClickListener(null);
        codeView = null;
    }
}
