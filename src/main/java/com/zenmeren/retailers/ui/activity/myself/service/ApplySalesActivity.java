/*
 * Shows the user's items that can go into an after-sales request as a paged, fully expanded list.
 * The user picks items through the adapter, and the picks are sent on to EditDetailsActivity.
 * initData wires pull-to-refresh and load-more to presenter.loadCanSaleInfo with the current
 * pageNumber. The presenter answers through getApplySalesSuccess or getApplySalesFail, which
 * append to listBeans and adjust paging. listBeans and pageNumber are shared by these callbacks,
 * refresh resets both, and an OrderInfo event with id 39 closes the page.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IApplySalesView;
import com.zenmeren.retailers.ui.adapter.ApplySalesListExpandableAdapter;
import com.zenmeren.retailers.ui.bean.CanSaleBeans;
import com.zenmeren.retailers.widget.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.event.OrderInfo;
import app.presenter.ApplySalesPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请售后商品名称页面
 */

public class ApplySalesActivity extends BaseMvpActivity<IApplySalesView,ApplySalesPresenter> implements IApplySalesView {
    /**
     * Page most recently requested, starting at 1; load-more increments it, refresh resets it, and
     * a failure steps it back so the same page is asked for again.
     */
    public int pageNumber =1;
    public ApplySalesListExpandableAdapter adapter;
    /**
     * Collects groups from every loaded page; the adapter is built over this same list, so later
     * pages appear by adding here and calling notifyDataSetChanged.
     */
    public List<CanSaleBeans.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Replaced by the adapter's selection when confirm is tapped, then passed as an extra to the
     * next screen.
     */
    public List<CanSaleBeans.DataBean.ListBean.LogisticsBean.ItemsBean> selectedItems = new ArrayList<>();

    @Override
    public void initView() {

    }
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.confir_tv)
    public TextView confir_tv;

    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @BindView(R.id.expandablelistview)
    public CustomExpandableListView expandablelistview;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;

    @OnClick(R.id.goback_iv)
    public void gobakc(){
        ActivityUtils.finishWithSlideOut(this);
    }
    @OnClick(R.id.confir_tv)
    public void confir_tv(){


        // Before any page has loaded the adapter is null, so the earlier list (empty at first) is
        // kept and the toast below is shown.
        if (adapter!=null) {
            selectedItems = adapter.getSelectedItems();
        }

        if (selectedItems!=null&&selectedItems.size()>0) {
            Intent intent = new Intent(ApplySalesActivity.this, EditDetailsActivity.class);
            // The cast needs the runtime list object to implement Serializable or it throws
            // ClassCastException; the receiving activity reads it under the key chooseItemList.
            intent.putExtra("chooseItemList", (Serializable) selectedItems);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

        }else {
            AppUtils.showToast("请选择要申请售后的商品");
        }
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("申请售后");


        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Without a stored token nothing is reloaded, but the refresh indicator is still
                // finished below.
                if (SpUtils.getString("token").length()>0) {


                    // Clearing and notifying before the request stops the adapter showing stale
                    // groups; page 1 results are then appended into the emptied list.
                    listBeans.clear();
                    selectedItems.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    pageNumber = 1;

                    presenter.loadCanSaleInfo(pageNumber);
                }

                // Ends the refresh animation after 400 ms whether or not the request has answered.
                refresh.finishRefresh(400);
            }
        });
        //加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refresh) {
                if (SpUtils.getString("token").length()>0) {
                    // Advanced before the request; if the request fails, getApplySalesFail steps
                    // it back.
                    pageNumber++;

                    presenter.loadCanSaleInfo(pageNumber);
                }
                refresh.finishLoadMore(100);
            }
        });


        //屏蔽父布局点击效果
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the tap as handled, so tapping a group never collapses it.
                return true;
            }
        });
        //屏蔽child的点击效果
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Consumed the same way, so the list takes no default action on child taps.
                return true;
            }
        });


        // First load, for page 1.
        presenter.loadCanSaleInfo(pageNumber);

    }


    /**
     * 申请售后成功
     */
    @Override
    public void getApplySalesSuccess(CanSaleBeans.DataBean beans) {

        // Load-more turns off once the current page equals the total page count, e.g. pages 3 with
        // pageNumber 3; with pages 3 and pageNumber 2 it stays on.
        if (beans!=null&&beans.getPages() ==pageNumber) {
            smartRefreshLayout.setEnableLoadMore(false);//是否启用加载,false表示不启用

        }else {
            smartRefreshLayout.setEnableLoadMore(true);//启用加载
        }


        if (beans!=null&&beans.getList().size()>0) {
            //申请售后商品数据成功
            noMessage_ll.setVisibility(View.GONE);
            confir_tv.setVisibility(View.VISIBLE);
            //扩展查看所有的
            listBeans.addAll(beans.getList());
            if (adapter == null) {
                adapter = new ApplySalesListExpandableAdapter(ApplySalesActivity.this, listBeans);

                expandablelistview.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();

            }

            // Expands every group, including groups from earlier pages, so newly appended groups
            // open too.
            for (int i = 0; i < listBeans.size(); i++) {
                expandablelistview.expandGroup(i);
            }


        }else {

            // An empty later page changes nothing; an empty first page disables both gestures and
            // shows the empty-state view instead of the confirm button.
            if (pageNumber==1) {
                smartRefreshLayout.setEnableRefresh(false);//是否开启下拉刷新功能
                smartRefreshLayout.setEnableLoadMore(false);//是否启用加载,false表示不启用
                confir_tv.setVisibility(View.GONE);
                noMessage_ll.setVisibility(View.VISIBLE);


            }


        }

    }

    @Override
    public void getApplySalesFail() {
        // Undoes the increment made by load-more so the next attempt asks for the same page; page
        // 1 is left as is.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public ApplySalesPresenter createPresenter() {
        return new ApplySalesPresenter();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo message) {
        // Only id 39, which ApplySuccessActivity posts, is acted on; other ids are ignored.
        if (message!=null) {
            switch (message.getId()) {
                case 39://申请成功，退出页面
                    ActivityUtils.finishWithSlideOut(this);
                    break;
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_applysales;
    }


    @Override
    public void cancelLoadDialog() {

    }
}
