/*
 * Sets up a ViewPager of order list fragments under a TabLayout. When the launching intent carries
 * a non-empty "title" extra, the tabs are hidden and one fragment is chosen by that title;
 * otherwise one OrderManageFragment is built for each entry of titles, keyed by the matching
 * typeIds value. The inner adapter reads the shared fragments list and titles array, so fragments
 * must be filled before the adapter is attached in initData. The "CurrentItem" extra picks the
 * page shown first.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ICommodityManagementView;
import com.zenmeren.retailers.ui.activity.myself.business.fragment.OrderManageFragment;
import com.zenmeren.retailers.ui.fragment.ShopCartFragment;

import app.event.OrderInfo;
import app.presenter.CommodityManagementPresenter;
import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理
 */
public class OrderManagementActivty extends BaseMvpActivity<ICommodityManagementView, CommodityManagementPresenter> implements ICommodityManagementView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.vp_project)
    public ViewPager vpOrederList;
    @BindView(R.id.back_bg)
    public View back_bg;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;//取消下单
    public OrderPagerAdapter pagerAdapter;
    /**
     * Filled once in initData and read by OrderPagerAdapter for page count and content, so its
     * order decides the page order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Parallel to typeIds: tab i is labelled titles[i] and its fragment gets typeIds[i], e.g.
     * index 1 pairs "配送订单" with "2". The adapter also reads this array for page titles in
     * single-fragment mode, where the tabs are hidden.
     */
    public String[] titles = {"到店订单", "配送订单","已完成"};
    public String[] typeIds = {"1", "2","3"};
    /**
     * Page index taken from the "CurrentItem" extra, 0 when the extra is absent.
     */
    public int currentItem = 0;
    public String pageTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_commoditymanagement;
    }

    @Override
    public void initView() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public CommodityManagementPresenter createPresenter() {
        return new CommodityManagementPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        currentItem = getIntent().getIntExtra("CurrentItem", 0);
        pageTitle =getIntent().getStringExtra("title");
        // A null or empty title falls to the tabbed branch; any non-empty title gives exactly one
        // page.
        if (pageTitle != null && pageTitle.length() > 0){
            title.setText(""+pageTitle);
            tablayout.setVisibility(View.GONE);
            // "今日订单" passes "-1" to OrderManageFragment, "购物车" switches to ShopCartFragment with
            // "-2", and any other title passes "0".
            if ("今日订单".equals(pageTitle)){
                fragments.add(OrderManageFragment.newInstance("-1"));
            }else  if ("购物车".equals(pageTitle)){
                fragments.add(ShopCartFragment.newInstance("-2"));
            }else {
                fragments.add(OrderManageFragment.newInstance("0"));
            }

        }else {
            title.setText("订单管理");
            tablayout.setVisibility(View.VISIBLE);
            // Builds three pages with arguments "1", "2" and "3", one per title.
            for (int i = 0; i < titles.length; i++) {
                fragments.add(OrderManageFragment.newInstance("" + typeIds[i]));//传给Fragment一个参数
            }
        }
        tablayout.setTabMode(TabLayout.MODE_FIXED);  //设置tab模式，当前为系统默认模式
        // The adapter is attached before setupWithViewPager so the tabs are created from its page
        // count and titles.
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        vpOrederList.setAdapter(pagerAdapter);
        tablayout.setTabIndicatorFullWidth(false);
        tablayout.setupWithViewPager(vpOrederList);
        // Runs last, after the pager has its adapter, so the requested page exists to be selected.
        vpOrederList.setCurrentItem(currentItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.goback_iv, R.id.cancleorder_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.cancleorder_tv:
                // Opens CommodityManagementNewGroupActivity with a slide transition unless
                // isFastClick(1500) reports a repeated tap.
                if (!isFastClick(1500)) {
                    startActivity(new Intent(this, CommodityManagementNewGroupActivity.class));
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }

                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {

    }

    public class OrderPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // getCount and getItem read the outer activity's fragments list directly, so the
            // adapter keeps no copy of its own.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * 设置Tab-item的名称
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
