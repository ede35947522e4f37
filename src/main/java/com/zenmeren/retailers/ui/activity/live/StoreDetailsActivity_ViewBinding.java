/*
 * Binds the store details screen's views into fields of a StoreDetailsActivity and routes taps on
 * six of them to that activity's methods. The constructor looks up each view by id in source and
 * assigns it to the target's field. Views that also get a click handler are stored in this
 * object's own fields. unbind() later uses those stored views to detach the listeners, after it
 * has already nulled every view field on the target. The constructor must run before any handler
 * fires, and unbind() may be called only once.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.utils.RatingBar;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null here to detect a second
     * call.
     */
    public StoreDetailsActivity target;

    /**
     * Each of the six ...View fields keeps a clickable view so unbind() can still reach it after
     * the matching target field is cleared.
     */
    public View backIvView;

    public View totalNumIvView;

    public View payOrderTvView;

    public View markIvView;

    public View shareIvView;

    public View callIvView;

    /**
     * Each required lookup fails with an exception quoting the given description if source has no
     * view with that id, so a layout missing any id breaks construction.
     */
    public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.store_details_tablayout, "field 'tablayout'", TabLayout.class);
        // The view is looked up and then cast in two steps because the same instance is needed
        // both for the field and for setting the listener.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'backIv' and method 'gobakc'");
        target.backIv = Utils.castView(view, R.id.goback_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap
        // normally reaches the target method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gobakc();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.store_details_vp_project, "field 'viewPager'", ViewPager.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.store_details_logo_img, "field 'logoImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.store_details_name_tv, "field 'nameTv'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb, "field 'ratingBar'", RatingBar.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.store_details_time_tv, "field 'timeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.store_details_content_tv, "field 'contentTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.store_details_address_tv, "field 'addressTv'", TextView.class);
        target.totalPrice1Tv = Utils.findRequiredViewAsType(source, R.id.store_details_total_price1_tv, "field 'totalPrice1Tv'", TextView.class);
        target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.store_details_total_price_tv, "field 'totalPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.store_details_total_num_iv, "field 'totalNumIv' and method 'openShopCar'");
        // The view is assigned without castView, so no type check happens here and the target
        // field takes the plain View.
        target.totalNumIv = view;
        totalNumIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openShopCar();
            }
        });
        target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.store_details_total_num_tv, "field 'totalNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.store_details_payorder_tv, "field 'payOrderTv' and method 'payOrder'");
        target.payOrderTv = Utils.castView(view, R.id.store_details_payorder_tv, "field 'payOrderTv'", TextView.class);
        payOrderTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.payOrder();
            }
        });
        target.headBackIv = Utils.findRequiredViewAsType(source, R.id.store_details_back_iv, "field 'headBackIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.explain_iv, "field 'markIv' and method 'markStore'");
        target.markIv = Utils.castView(view, R.id.explain_iv, "field 'markIv'", ImageView.class);
        markIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.markStore();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'share'");
        target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
        shareIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.store_details_call_iv, "field 'callIv' and method 'callPhone'");
        target.callIv = Utils.castView(view, R.id.store_details_call_iv, "field 'callIv'", ImageView.class);
        callIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.callPhone();
            }
        });
        target.storeStatueIv = Utils.findRequiredViewAsType(source, R.id.store_details_type_iv, "field 'storeStatueIv'", ImageView.class);
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is nulled before any fields are cleared,
        // so a repeated call hits the exception instead of clearing twice.
        StoreDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.backIv = null;
        target.viewPager = null;
        target.logoImg = null;
        target.nameTv = null;
        target.ratingBar = null;
        target.timeTv = null;
        target.contentTv = null;
        target.addressTv = null;
        target.totalPrice1Tv = null;
        target.totalPriceTv = null;
        target.totalNumIv = null;
        target.totalNumTv = null;
        target.payOrderTv = null;
        target.headBackIv = null;
        target.markIv = null;
        target.shareIv = null;
        target.callIv = null;
        target.storeStatueIv = null;
        target.app_bar = null;
        target.toolbar = null;
        target.title = null;

        // The listeners are removed through the stored views, because the target's fields for
        // these views are already null at this point.
        backIvView.setOnClickListener(null);
        backIvView = null;
        totalNumIvView.setOnClickListener(null);
        totalNumIvView = null;
        payOrderTvView.setOnClickListener(null);
        payOrderTvView = null;
        markIvView.setOnClickListener(null);
        markIvView = null;
        shareIvView.setOnClickListener(null);
        shareIvView = null;
        callIvView.setOnClickListener(null);
        callIvView = null;
    }
}
