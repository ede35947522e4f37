/*
 * Connects BusinessHomeFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment, and unbind later clears all of it.
 * Six of the views also get a click listener that forwards to the fragment's onclick. Those six
 * views are kept in fields here so unbind can remove the listeners. The constructor must run after
 * the layout exists and before the fragment touches its view fields, and unbind may run only once.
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
import com.zenmeren.retailers.widget.AutoScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    public BusinessHomeFragment target;

    /**
     * Held only so that unbind can detach the click listener set on this view.
     */
    public View gobackView;
    public View explainView;
    public View processedOrderView;
    public View todayOrderView;
    public View onSaleItemsView;
    public View activityView;

    public BusinessHomeFragment_ViewBinding(final BusinessHomeFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw, with the field name in the message, when the id is
        // missing from the layout or the view has another type. A layout change therefore fails at
        // bind time rather than showing up later as a null field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Clickable views are first fetched as plain Views so the same reference can be cast into
        // the fragment field and also kept for removing the listener.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        gobackView = view;
        // DebouncingOnClickListener drops a repeat click that arrives just after one it has passed
        // on, so a double tap does not start two screens.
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
        view = Utils.findRequiredView(source, R.id.processedOrder_ll, "field 'processedOrder_ll' and method 'onclick'");
        target.processedOrder_ll = Utils.castView(view, R.id.processedOrder_ll, "field 'processedOrder_ll'", LinearLayout.class);
        processedOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.todayOrder_ll, "field 'todayOrder_ll' and method 'onclick'");
        target.todayOrder_ll = Utils.castView(view, R.id.todayOrder_ll, "field 'todayOrder_ll'", LinearLayout.class);
        todayOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.onSaleItems_ll, "field 'onSaleItems_ll' and method 'onclick'");
        target.onSaleItems_ll = Utils.castView(view, R.id.onSaleItems_ll, "field 'onSaleItems_ll'", LinearLayout.class);
        onSaleItemsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Views with no click handling are looked up and cast in a single call.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.popmain = Utils.findRequiredViewAsType(source, R.id.popmain, "field 'popmain'", RelativeLayout.class);
        target.message_ll = Utils.findRequiredViewAsType(source, R.id.message_ll, "field 'message_ll'", LinearLayout.class);
        target.meaagecount_tv = Utils.findRequiredViewAsType(source, R.id.meaagecount_tv, "field 'meaagecount_tv'", TextView.class);
        target.onSaleItems_tv = Utils.findRequiredViewAsType(source, R.id.onSaleItems_tv, "field 'onSaleItems_tv'", TextView.class);
        target.todayOrder_tv = Utils.findRequiredViewAsType(source, R.id.todayOrder_tv, "field 'todayOrder_tv'", TextView.class);
        target.processedOrder_tv = Utils.findRequiredViewAsType(source, R.id.processedOrder_tv, "field 'processedOrder_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_rl, "field 'activity_rl' and method 'onclick'");
        target.activity_rl = Utils.castView(view, R.id.activity_rl, "field 'activity_rl'", RelativeLayout.class);
        activityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.bonusRecords_switcher = Utils.findRequiredViewAsType(source, R.id.bonusRecords_switcher, "field 'bonusRecords_switcher'", AutoScrollTextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the views can still be
        // reset through it.
        BusinessHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding the old view tree after its view is
        // destroyed. Fragment code such as onPause therefore has to check these fields for null.
        target.title = null;
        target.goback_iv = null;
        target.explain_iv = null;
        target.processedOrder_ll = null;
        target.todayOrder_ll = null;
        target.onSaleItems_ll = null;
        target.smartRefreshLayout = null;
        target.popmain = null;
        target.message_ll = null;
        target.meaagecount_tv = null;
        target.onSaleItems_tv = null;
        target.todayOrder_tv = null;
        target.processedOrder_tv = null;
        target.activity_rl = null;
        target.bonusRecords_switcher = null;

        // Removing each listener drops its reference to the fragment, so the detached views no
        // longer keep the fragment reachable.
        gobackView.setOnClickListener(null);
        gobackView = null;
        explainView.setOnClickListener(null);
        explainView = null;
        processedOrderView.setOnClickListener(null);
        processedOrderView = null;
        todayOrderView.setOnClickListener(null);
        todayOrderView = null;
        onSaleItemsView.setOnClickListener(null);
        onSaleItemsView = null;
        activityView.setOnClickListener(null);
        activityView = null;
    }
}
