/*
 * Wires the activity's views and click handlers from an inflated layout, and removes that wiring
 * later. The constructor looks up each required view by id and casts it onto the target's public
 * fields. For the three clickable views it keeps its own reference and installs a debouncing
 * listener that calls the matching target method. unbind clears the fields and listeners so the
 * activity and its views are no longer linked through this object.
 */
package com.zenmeren.retailers.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    /**
     * These references are kept apart from the target's fields so unbind can still remove the
     * listeners after those fields are nulled.
     */
    public View goBackView;
    public View otherLoginView;
    public View loginButtonView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.go_back_iv, "field 'go_back_iv' and method 'goback'");
        target.go_back_iv = Utils.castView(view, R.id.go_back_iv, "field 'go_back_iv'", ImageView.class);
        goBackView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of clicks calls goback
        // once.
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
        // xieyi_tv has no click method, so only the field is set and no view reference is kept.
        target.xieyi_tv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyi_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login_btn'");
        target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", CardView.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login_btn();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.go_back_iv = null;
        target.other_login_iv = null;
        target.xieyi_tv = null;
        target.login_btn = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
        otherLoginView.setOnClickListener(null);
        otherLoginView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
    }
}
