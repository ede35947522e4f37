/*
 * Connects OrderManagementActivty's fields to views found by id in the source view and forwards
 * clicks on the back icon and on cancleorder_tv to the activity's onclick through debouncing
 * listeners. The two clicked views are kept in goBackView and cancelOrderView so unbind can remove
 * those listeners; unbind also nulls every bound field and can run only once.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;

/**
 * 订单管理
 */
public class OrderManagementActivty_ViewBinding implements Unbinder {
    public OrderManagementActivty target;

    public OrderManagementActivty_ViewBinding(OrderManagementActivty target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // One lookup serves both the typed field and the click listener; the description string
        // names the field and method in the error thrown if the id is not found.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vpOrederList = Utils.findRequiredViewAsType(source, R.id.vp_project, "field 'vpOrederList'", ViewPager.class);

        // back_bg is kept as a plain View, so no cast is done.
        target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
        view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'onclick'");
        target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
        cancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        OrderManagementActivty target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.goback_iv = null;
        target.tablayout = null;
        target.vpOrederList = null;
        target.back_bg = null;
        target.cancleorder_tv = null;
        // Listeners are detached through the saved views because the activity's own fields were
        // nulled just above.
        goBackView.setOnClickListener(null);
        goBackView = null;
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;

    }
    public View goBackView;
    public View cancelOrderView;
}
