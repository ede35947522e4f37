/*
 * Wires BusinessMyFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's public fields and sends taps on nine views to the fragment's
 * onclick. Each tap listener is a ButterKnife DebouncingOnClickListener, and each tapped view is
 * also kept in a field here so unbind can detach its listener. unbind clears the fragment's view
 * fields and those listeners, and a second call on the same binding throws.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessMyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public BusinessMyFragment target;

    /**
     * Views that carry a click listener, kept only so unbind can remove the listener and drop the
     * reference.
     */
    public View gobackView;
    public View explainView;
    public View backBgView;
    public View kefuView;
    public View aboutView;
    public View xieyiView;
    public View xufeiView;
    public View suggestView;
    public View settingView;

    public BusinessMyFragment_ViewBinding(final BusinessMyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, with the description string
        // naming the field and method in that error. castView then checks that the view has the
        // field's type.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        gobackView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on one already handled,
        // then forwards the rest to doClick and so to the fragment's onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.explain_iv, "field 'explain_iv' and method 'onclick'");
        target.explain_iv = Utils.castView(view, R.id.explain_iv, "field 'explain_iv'", ImageView.class);
        explainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Views with no click handler are found and typed in one step and are not kept here.
        target.topbar_ll = Utils.findRequiredViewAsType(source, R.id.topbar_ll, "field 'topbar_ll'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.setting_rl, "field 'setting_rl' and method 'onclick'");
        target.setting_rl = Utils.castView(view, R.id.setting_rl, "field 'setting_rl'", RelativeLayout.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.kefu_rl, "field 'kefu_rl' and method 'onclick'");
        target.kefu_rl = Utils.castView(view, R.id.kefu_rl, "field 'kefu_rl'", RelativeLayout.class);
        kefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_rl, "field 'suggest_rl' and method 'onclick'");
        target.suggest_rl = Utils.castView(view, R.id.suggest_rl, "field 'suggest_rl'", RelativeLayout.class);
        suggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg' and method 'onclick'");
        // back_bg is declared as a plain View in the fragment, so no cast is needed.
        target.back_bg = view;
        backBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.currentAmount_tv = Utils.findRequiredViewAsType(source, R.id.currentAmount_tv, "field 'currentAmount_tv'", TextView.class);
        target.currentCoin_tv = Utils.findRequiredViewAsType(source, R.id.currentCoin_tv, "field 'currentCoin_tv'", TextView.class);
        target.expireTime_tv = Utils.findRequiredViewAsType(source, R.id.expireTime_tv, "field 'expireTime_tv'", TextView.class);
        target.header_iv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'header_iv'", CircleImageView.class);
        target.level_ll = Utils.findRequiredViewAsType(source, R.id.level_ll, "field 'level_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.xieyi_rl, "field 'xieyi_rl' and method 'onclick'");
        target.xieyi_rl = Utils.castView(view, R.id.xieyi_rl, "field 'xieyi_rl'", RelativeLayout.class);
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_rl, "field 'about_rl' and method 'onclick'");
        target.about_rl = Utils.castView(view, R.id.about_rl, "field 'about_rl'", RelativeLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // xufei_rl has a click handler but no field in the fragment, so it is only looked up and
        // kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.xufei_rl, "method 'onclick'");
        xufeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessMyFragment target = this.target;
        // A second unbind fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all sixteen fragment view fields, so the fragment no longer holds views from the
        // released layout.
        target.goback_iv = null;
        target.explain_iv = null;
        target.topbar_ll = null;
        target.smartRefreshLayout = null;
        target.setting_rl = null;
        target.kefu_rl = null;
        target.suggest_rl = null;
        target.back_bg = null;
        target.name_tv = null;
        target.currentAmount_tv = null;
        target.currentCoin_tv = null;
        target.expireTime_tv = null;
        target.header_iv = null;
        target.level_ll = null;
        target.xieyi_rl = null;
        target.about_rl = null;

        // Each listener is removed before its reference is dropped, so no view keeps pointing back
        // to the fragment through onclick.
        gobackView.setOnClickListener(null);
        gobackView = null;
        explainView.setOnClickListener(null);
        explainView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        suggestView.setOnClickListener(null);
        suggestView = null;
        backBgView.setOnClickListener(null);
        backBgView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        xufeiView.setOnClickListener(null);
        xufeiView = null;
    }
}
