/*
 * Wires BindingWeiXinActivity's three tappable views: each is looked up by id, cast into the
 * activity field and given a debounced listener that calls the matching handler, goback, skip_btn
 * or weixinlogin_btn. The raw views are also kept here so unbind can detach their listeners after
 * the activity fields are nulled; unbind may run only once.
 */
package com.zenmeren.retailers.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class BindingWeiXinActivity_ViewBinding implements Unbinder {
    public BindingWeiXinActivity target;

    public View goBackView;
    public View skipView;
    public View weixinLoginView;

    /**
     * All three lookups are required; a missing id or a view of another type fails construction
     * with the quoted field and method names in the message.
     */
    public BindingWeiXinActivity_ViewBinding(final BindingWeiXinActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.go_back_iv, "field 'go_back_iv' and method 'goback'");
        target.go_back_iv = Utils.castView(view, R.id.go_back_iv, "field 'go_back_iv'", ImageView.class);
        goBackView = view;
        // The handlers take no arguments, so the tapped view is dropped here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goback();
            }
        });
        view = Utils.findRequiredView(source, R.id.skip_btn, "field 'skip_btn' and method 'skip_btn'");
        target.skip_btn = Utils.castView(view, R.id.skip_btn, "field 'skip_btn'", TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skip_btn();
            }
        });
        view = Utils.findRequiredView(source, R.id.weixinlogin_btn, "field 'weixinlogin_btn' and method 'weixinlogin_btn'");
        target.weixinlogin_btn = Utils.castView(view, R.id.weixinlogin_btn, "field 'weixinlogin_btn'", LinearLayout.class);
        weixinLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weixinlogin_btn();
            }
        });
    }

    @Override
    public void unbind() {
        BindingWeiXinActivity target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.go_back_iv = null;
        target.skip_btn = null;
        target.weixinlogin_btn = null;

        // Detached through the saved views because the activity fields were cleared just above.
        goBackView.setOnClickListener(null);
        goBackView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        weixinLoginView.setOnClickListener(null);
        weixinLoginView = null;
    }
}
