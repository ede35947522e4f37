/*
 * Shows the live-order list as four tabs, each a LiveOrderFragment for one order status, paged in
 * a ViewPager that the TabLayout follows. initData builds one fragment per tabTitles entry,
 * passing it the tabTypes entry at the same index, and opens the tab given by the CurrentItem
 * extra. The presenter reports cancel, confirm-receipt, delete and address-change results through
 * the IOrderListView callbacks. Most of them show a toast, and the successful cancel, confirm and
 * delete also post an OrderInfo event on EventBus. An incoming OrderInfo with id 10 closes the
 * screen.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IOrderListView;
import com.zenmeren.retailers.ui.fragment.LiveOrderFragment;

import app.event.OrderInfo;
import app.presenter.OrderListPresenter;
import app.ui.adapter.PagerFragmentAdapter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class LiveOrderListActivty extends BaseMvpActivity<IOrderListView, OrderListPresenter> implements IOrderListView {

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

    public List<Fragment> pageFragments = new ArrayList<>();
    public PagerFragmentAdapter pagerAdapter;
    /**
     * Tab labels: all, awaiting payment, in progress, completed. tabTypes must be at least as
     * long, because initData indexes it inside the loop over tabTitles.
     */
    public String[] tabTitles = {"全部", "待付款", "进行中", "已完成"};
    public String[] tabTypes = {" ", "1", "2", "4"};

    public int currentTab = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_orderlist;
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("订单列表");
        // CurrentItem defaults to 0, the first tab. ViewPager.setCurrentItem clamps a value
        // outside 0 to 3 to the nearest page.
        currentTab = getIntent().getIntExtra("CurrentItem", 0);
        for (int i = 0; i < tabTitles.length; i++) {
            // Appending an empty string only turns the entry into a String; the first tab receives
            // the single-space value.
            pageFragments.add(LiveOrderFragment.newInstance(tabTypes[i] + ""));
        }
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), pageFragments, tabTitles);
        vpOrederList.setAdapter(pagerAdapter);
        tablayout.setTabIndicatorFullWidth(false);
        // setupWithViewPager runs after setAdapter, so the tabs are created from the adapter's
        // page titles.
        tablayout.setupWithViewPager(vpOrederList);
        vpOrederList.setCurrentItem(currentTab);
        // A limit of 5 exceeds the three other pages any of the four can have, so all fragments
        // stay alive while switching tabs.
        vpOrederList.setOffscreenPageLimit(5);
    }


    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }


    public String resultId;
    public String selectedOrderId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 888 for request 333 is handled. The returned id and selectedOrderId go to
        // presenter.updateAddress, whose outcome arrives in updateAddressSuccess or
        // updateAddressFail.
        if (resultCode == 888 && requestCode == 333) {
            if (data != null) {
                resultId = data.getStringExtra("id");
                presenter.updateAddress(selectedOrderId, resultId);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts OrderInfo id 4 as this screen is destroyed, after the base teardown has run.
        EventBus.getDefault().post(new OrderInfo(4));

    }

    /**
     * 取消成功
     */

    @Override
    public void cancleOrderSuccess() {
        AppUtils.showToast("订单取消成功");
        EventBus.getDefault().post(new OrderInfo(11));

    }

    /**
     * 取消失败
     */
    @Override
    public void cancleOrderFail() {

    }

    /**
     * 确认收货成功
     */
    @Override
    public void confirmOrderSuccess() {
        EventBus.getDefault().post(new OrderInfo(11));
        AppUtils.showToast("确认收货成功");

    }

    /**
     * 确认收货失败
     */
    @Override
    public void confirmOrderFail() {
    }

    /**
     * 修改收货地址成功
     */
    @Override
    public void updateAddressSuccess() {
        AppUtils.showToast("地址修改成功");
    }

    /**
     * 修改收货地址失败
     */
    @Override
    public void updateAddressFail() {
        AppUtils.showToast("地址修改失败");
    }

    @Override
    public void cancelLoadDialog() {

    }

    /**
     * 删除订单成功
     */
    @Override
    public void deleteOrderSuccess() {
        EventBus.getDefault().post(new OrderInfo(11));
        AppUtils.showToast("订单删除成功");
    }

    /**
     * 删除订单失败
     */
    @Override
    public void deleteOrderFail() {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        // A null event, or any id other than 10, is ignored.
        if (event != null) {
            if (event.getId() == 10) {
                ActivityUtils.finishWithSlideOut(this);
            }
        }
    }

}
