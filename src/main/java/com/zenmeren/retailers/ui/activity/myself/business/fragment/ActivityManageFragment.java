/*
 * Shows a page with a pull-to-refresh layout and keeps a page counter in pageNo. Pull-to-refresh
 * and an OrderInfo event with id 11 both reset pageNo to 1, and load-more increments it. Each
 * gesture only ends the refresh layout's animation after a fixed delay. The id argument is stored
 * by newInstance and read in initData. Every presenter callback from FragmentCommodityManagerView
 * has an empty body.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentCommodityManagerView;
import com.zenmeren.retailers.ui.bean.BusinessOrderBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ProductListBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.presenter.CommodityManagerPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityManageFragment extends BaseMvpFragment<FragmentCommodityManagerView, CommodityManagerPresenter> implements FragmentCommodityManagerView {
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    /**
     * Not bound by ButterKnife but looked up from rootView in initView. initData dereferences it,
     * so it depends on initView having run first.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * One-based page counter. From a fresh page, two load-more gestures give 3, and a refresh sets
     * it back to 1.
     */
    public int pageNo = 1;
    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
    }
    @Override
    public CommodityManagerPresenter createPresenter() {
        return new CommodityManagerPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_activitymanage;
    }

    @Override
    public void initView() {
        refreshLayout= (SmartRefreshLayout) rootView.findViewById(R.id.order_smartRefreshLayout);
        LinearLayout no_orderlist_ll= (LinearLayout) rootView.findViewById(R.id.no_orderlist_ll);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires arguments such as those set by newInstance; a fragment created without
        // arguments would throw here because getArguments returns null.
        getArguments().getString("id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo=1;
                // Resets to page 1 and ends the refresh animation after 400 ms; load-more below
                // ends its animation after 100 ms.
                refreshlayout.finishRefresh(400);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo=pageNo+1;
                refreshlayout.finishLoadMore(100);
            }
        });
        List<String> list=new ArrayList<>();
        list.add("1");
        list.size();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo message) {
        // Null events and ids other than 11 leave the counter as it is.
        if (message != null && message.getId() == 11) {
            pageNo = 1;
        }
    }

    @Override
    public void UpdatemerchantstockSuccess(CodeBean data) {
    }

    @Override
    public void UpdatemerchantstockFail() {

    }

    @Override
    public void getProductListSuccess(ProductListBeans.DataBean data) {
    }

    @Override
    public void getProductListFail() {

    }

    @Override
    public void getBusinessOrderInfoSuccess(BusinessOrderBeans.DataBean data) {

    }

    @Override
    public void getBusinessOrderInfoFail() {

    }

    @Override
    public void getstatusProSuccess(CodeBean data) {

    }

    @Override
    public void getstatusProFail() {

    }

    /**
     * Stores id under the "id" key that initData reads back.
     */
    public static ActivityManageFragment newInstance(String id) {
        ActivityManageFragment fragment = new ActivityManageFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
