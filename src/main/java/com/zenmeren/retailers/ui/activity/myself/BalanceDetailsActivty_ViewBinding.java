/*
 * Connects a BalanceDetailsActivty to its inflated views. The constructor looks up each view by id
 * in source, casts it and writes it into the activity's fields, then attaches click listeners that
 * call gobakc and wenhao_iv. unbind reverses this by clearing every field and both listeners, and
 * it may run only once per binding.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceDetailsActivty_ViewBinding implements Unbinder {
    /**
     * Serves as the bound flag: it is non-null from construction until unbind.
     */
    private BalanceDetailsActivty target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View gobackView;
    private View wenhaoView;

    /**
     * Each findRequired call throws an IllegalStateException naming the field when the id is
     * absent or the view has the wrong type, so the layout must contain all fourteen views.
     */
    public BalanceDetailsActivty_ViewBinding(final BalanceDetailsActivty target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recordedAmount_title = Utils.findRequiredViewAsType(source, R.id.recordedAmount_title, "field 'recordedAmount_title'", TextView.class);
        target.totalAmount_title = Utils.findRequiredViewAsType(source, R.id.totalAmount_title, "field 'totalAmount_title'", TextView.class);
        target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
        target.totalAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmount_tv'", TextView.class);
        target.recordedAmount_tv = Utils.findRequiredViewAsType(source, R.id.recordedAmount_tv, "field 'recordedAmount_tv'", TextView.class);
        target.currentAmount_title = Utils.findRequiredViewAsType(source, R.id.currentAmount_title, "field 'currentAmount_title'", TextView.class);
        target.bg_rl = Utils.findRequiredViewAsType(source, R.id.bg_rl, "field 'bg_rl'", RelativeLayout.class);
        // Clickable views are fetched once as a plain View, so the same instance can be cast into
        // the field and also kept for its listener; the description names both the field and the
        // method for error messages.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        gobackView = view;
        // DebouncingOnClickListener drops further debounced clicks until the current one has been
        // handled, then forwards it to the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gobakc();
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vp_balance = Utils.findRequiredViewAsType(source, R.id.vp_balance, "field 'vp_balance'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.wenhao_iv, "field 'wenhao_iv' and method 'wenhao_iv'");
        target.wenhao_iv = Utils.castView(view, R.id.wenhao_iv, "field 'wenhao_iv'", ImageView.class);
        wenhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wenhao_iv();
            }
        });
        // back_bg is stored as a plain View, so no cast is needed.
        target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BalanceDetailsActivty target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recordedAmount_title = null;
        target.totalAmount_title = null;
        target.balance_tv = null;
        target.totalAmount_tv = null;
        target.recordedAmount_tv = null;
        target.currentAmount_title = null;
        target.bg_rl = null;
        target.goback_iv = null;
        target.tablayout = null;
        target.vp_balance = null;
        target.wenhao_iv = null;
        target.back_bg = null;
        target.smartRefreshLayout = null;

        // Removing the listeners drops their references to target, so the views stop calling into
        // the activity.
        gobackView.setOnClickListener(null);
        gobackView = null;
        wenhaoView.setOnClickListener(null);
        wenhaoView = null;
    }
}
