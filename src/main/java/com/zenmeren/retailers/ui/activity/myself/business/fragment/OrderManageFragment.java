/*
 * A list of business orders for one status tab, with pull-to-refresh, paging and an empty state. A
 * status code from the fragment arguments picks which of five filter combinations is sent to the
 * presenter's loadBusinessOrderInfo. Responses come back through getBusinessOrderInfoSuccess or
 * getBusinessOrderInfoFail. Those callbacks share pageIndex, the orders list and orderAdapter with
 * the refresh and load-more listeners. The empty-state text posts two OrderInfo events. An
 * OrderInfo event with id 48 reloads the first page.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentCommodityManagerView;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.BusinessOrderDetailsActivity;
import com.zenmeren.retailers.ui.activity.order.OrderManageAdapter;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理
 */
public class OrderManageFragment extends BaseMvpFragment<FragmentCommodityManagerView, CommodityManagerPresenter> implements FragmentCommodityManagerView {
    /**
     * Filled by OrderManageFragment_ViewBinding rather than in initView, so it must be bound
     * before initData runs.
     */
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    /**
     * Looked up in initView; initData registers listeners on it, so initView has to have run
     * first.
     */
    public SmartRefreshLayout refreshLayout;
    public OrderManageAdapter orderAdapter;
    /**
     * Backing list handed to OrderManageAdapter; the click callbacks index into it at click time,
     * so in-place changes here are what the adapter shows after notifyDataSetChanged.
     */
    public List<BusinessOrderBeans.DataBean.ListBean> orders;
    /**
     * Read from the "id" argument; "-1", "0", "1" and "2" choose distinct filters, and anything
     * else, including null, falls to the last branch.
     */
    public String orderStatus;
    /**
     * One-based page number: set to 1 on refresh or on event 48, raised by load-more, and lowered
     * again when a later page fails.
     */
    public int pageIndex = 1;
    public LinearLayout emptyLayout;
    public TextView noOrderText;

    /**
     * The status code is stored under "id", the key initData reads back.
     */
    public static OrderManageFragment newInstance(String id) {
        OrderManageFragment fragment = new OrderManageFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ordermanage;
    }

    @Override
    public CommodityManagerPresenter createPresenter() {
        return new CommodityManagerPresenter();
    }

    @Override
    public void initData(Bundle arguments) {
        // getArguments() is only non-null when the fragment was made through newInstance or had
        // arguments set otherwise.
        orderStatus = getArguments().getString("id");
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                // Filter mapping as passed: "-1" sets the third argument to "1"; "0" sets the
                // second to "2"; "1" sets the first to "3"; "2" sets the first to "4"; any other
                // value sets the second to "4". The same chain appears four times in this class
                // and must be changed in all of them.
                if ("-1".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("", "", "1", pageIndex);
                } else if ("0".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("", "2", "", pageIndex);
                } else if ("1".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("3", "", "", pageIndex);
                } else if ("2".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("4", "", "", pageIndex);
                } else {
                    presenter.loadBusinessOrderInfo("", "4", "", pageIndex);
                }
                // The spinner is closed after 400 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(400);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, e.g. 1 to 2; getBusinessOrderInfoFail rolls it
                // back if that page fails.
                pageIndex++;
                if ("-1".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("", "", "1", pageIndex);
                } else if ("0".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("", "2", "", pageIndex);
                } else if ("1".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("3", "", "", pageIndex);
                } else if ("2".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("4", "", "", pageIndex);
                } else {
                    presenter.loadBusinessOrderInfo("", "4", "", pageIndex);
                }
                refreshlayout.finishLoadMore(100);
            }
        });
        // The first load uses the initial pageIndex of 1, so the success path treats it as a first
        // page.
        if ("-1".equals(orderStatus)) {
            presenter.loadBusinessOrderInfo("", "", "1", pageIndex);
        } else if ("0".equals(orderStatus)) {
            presenter.loadBusinessOrderInfo("", "2", "", pageIndex);
        } else if ("1".equals(orderStatus)) {
            presenter.loadBusinessOrderInfo("3", "", "", pageIndex);
        } else if ("2".equals(orderStatus)) {
            presenter.loadBusinessOrderInfo("4", "", "", pageIndex);
        } else {
            presenter.loadBusinessOrderInfo("", "4", "", pageIndex);
        }

    }

    @Override
    public void initView() {
        refreshLayout = rootView.findViewById(R.id.order_smartRefreshLayout);
        emptyLayout = rootView.findViewById(R.id.no_orderlist_ll);
        noOrderText = rootView.findViewById(R.id.no_order_tv);
        // Clicks on the empty-state text are routed to this fragment's onClick.
        noOrderText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_order_tv:
                // Two events are posted in order, ids 3 then 10; this class only handles id 48
                // itself, in onMessageEvent.
                EventBus.getDefault().post(new OrderInfo(3));
                EventBus.getDefault().post(new OrderInfo(10));
                break;
        }
    }

    @Override
    public void getProductListSuccess(ProductListBeans.DataBean data) {

    }

    @Override
    public void getProductListFail() {

    }

    @Override
    public void getBusinessOrderInfoSuccess(BusinessOrderBeans.DataBean data) {
        // A null response changes nothing: the list, the adapter and pageIndex stay as they were.
        if (null != data) {
            // An empty or null first page shows the empty layout and clears the rows. A non-empty
            // one hides it, refills orders, and rebuilds the layout manager and adapter.
            if (pageIndex == 1) {
                if (null != data.getList() && data.getList().size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    // Refilled in place when it already holds rows; otherwise orders becomes the
                    // response list object itself.
                    if (orders != null && orders.size() > 0) {
                        orders.clear();
                        orders.addAll(data.getList());
                    } else {
                        orders = data.getList();
                    }
                    // Each non-empty first page builds a fresh layout manager and adapter,
                    // replacing any earlier ones.
                    recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    orderAdapter = new OrderManageAdapter(orderStatus, getActivity(), orders, new OrderManageAdapter.OnClickCallBack() {
                        @Override
                        public void Onclick(int position) {
                            Intent intent = new Intent(getActivity(), BusinessOrderDetailsActivity.class);
                            // The id is read from orders at click time, so a click after a later
                            // page loads still opens the row that is shown.
                            intent.putExtra("id", "" + orders.get(position).getId());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }
                    });
                    recycleview.setAdapter(orderAdapter);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    // The adapter is notified only if one was created earlier; on a first-ever
                    // empty page there is nothing to refresh.
                    if (orders != null) {
                        orders.clear();
                        if (orderAdapter != null) {
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                // Later pages append, e.g. 10 rows on page 1 plus 10 on page 2 gives 20; if orders
                // was empty or null it takes the response list as is.
                if (orders != null && orders.size() > 0) {
                    if (data.getList() != null) {
                        orders.addAll(data.getList());
                    }
                } else {
                    orders = data.getList();
                }
                // The adapter is built here only when no first page ever filled the list; the
                // layout manager set in initData is kept.
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                } else {
                    orderAdapter = new OrderManageAdapter(orderStatus, getActivity(), orders, new OrderManageAdapter.OnClickCallBack() {
                        @Override
                        public void Onclick(int position) {
                            Intent intent = new Intent(getActivity(), BusinessOrderDetailsActivity.class);
                            intent.putExtra("id", "" + orders.get(position).getId());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }
                    });
                    recycleview.setAdapter(orderAdapter);
                }
            }

        }
    }

    @Override
    public void getBusinessOrderInfoFail() {
        // Undoes the load-more increment, e.g. 3 back to 2, so the next load-more asks for the
        // same page again; page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void getstatusProSuccess(CodeBean bean) {

    }

    @Override
    public void getstatusProFail() {

    }

    @Override
    public void UpdatemerchantstockSuccess(CodeBean bean) {

    }

    @Override
    public void UpdatemerchantstockFail() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the dialog held by the base fragment for the presenter to show and hide.
        return loadDialog;
    }

    /**
     * 使用EventBus
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo order) {
        // Only id 48 triggers a reload; other ids are ignored. Unlike pull-to-refresh, no spinner
        // is finished here.
        if (order != null) {
            if (order.getId() == 48) {
                pageIndex = 1;
                if ("-1".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("", "", "1", pageIndex);
                } else if ("0".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("", "2", "", pageIndex);
                } else if ("1".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("3", "", "", pageIndex);
                } else if ("2".equals(orderStatus)) {
                    presenter.loadBusinessOrderInfo("4", "", "", pageIndex);
                } else {
                    presenter.loadBusinessOrderInfo("", "4", "", pageIndex);
                }
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
