/*
 * Shows the user's collected stores as a paged list with pull-to-refresh and load-more, backed by
 * a presenter that reports back through the view callbacks. initData requests page 1 and wires
 * refresh and load-more to change pageIndex before each request. Each response lands in
 * getCollectListSuccess, which sets the load-more state and either merges the page into
 * collectBean through updateCollectList or shows the empty view. Cancellations come from an
 * EventBus OrderInfo event or the clear dialog; actionType records which one, and a successful
 * cancel reloads page 1. pageIndex is shared by the request and response paths, so it must name
 * the page being answered.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.ICollectListStoreView;
import com.zenmeren.retailers.ui.adapter.CollectStoreListAdapter;
import com.zenmeren.retailers.ui.bean.CollectStoreBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.BaseMvpFragment;
import app.event.IdHolder;
import app.event.OrderInfo;
import app.presenter.CollectStorePresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectListStoreFragment extends BaseMvpFragment<ICollectListStoreView, CollectStorePresenter> implements ICollectListStoreView {

    /**
     * One-based page of the latest request; the response and failure handlers read it to choose
     * between replacing and appending.
     */
    public int pageIndex = 1;
    /**
     * Holds the merged rows of every loaded page; the adapter is built on this object, so the list
     * is changed in place rather than swapped.
     */
    public CollectStoreBean collectBean;
    public CollectStoreListAdapter adapter;
    public String collectId;
    /**
     * "1" marks a single cancel and "2" marks clearing invalid stores; CancleCollectSuccess reads
     * it to pick its toast.
     */
    public String actionType;

    @BindView(R.id.collect_recyclerView)
    public RecyclerView collect_recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_orderlist_ll)
    public LinearLayout no_orderlist_ll;
    @BindView(R.id.tolook_tv)
    public TextView tolook_tv;

    @Override
    public int getLayout() {
        return R.layout.fragment_collect_product;
    }

    @Override
    public CollectStorePresenter createPresenter() {
        return new CollectStorePresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first page is requested before the layout manager and listeners are set; the result
        // arrives later through getCollectListSuccess.
        presenter.loadCollectList(pageIndex);

        collect_recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadCollectList(pageIndex);
                // The refresh indicator closes after a fixed delay whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request, so getCollectListFail can step back if
                // the page fails to load.
                pageIndex += 1;
                presenter.loadCollectList(pageIndex);
                refreshLayout.finishLoadMore(100);

            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void getCollectListSuccess(CollectStoreBean bean) {
        // Load-more turns off once the current page equals the server's page count; for example,
        // with 3 pages it is disabled after page 3 loads, and it is also disabled on a null
        // response.
        if (bean == null || pageIndex == bean.getPages()) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }

        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            updateCollectList(bean);
            no_orderlist_ll.setVisibility(View.GONE);
        } else {
            // An empty later page leaves the loaded rows as they are; only page 1 clears the list
            // and shows the empty view.
            if (pageIndex == 1) {
                if (collectBean != null && collectBean.getList() != null) {
                    collectBean.getList().clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // This overrides the load-more state set above so the empty view cannot trigger a
                // load-more.
                smartRefreshLayout.setEnableLoadMore(false);
                no_orderlist_ll.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void getCollectListFail() {
        // Undoes the load-more increment so the next pull asks for the same page again; for
        // example, failing on page 3 returns pageIndex to 2, and page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
    }

    /**
     * Called only with a response whose list is non-empty.
     */
    private void updateCollectList(CollectStoreBean bean) {
        // Page 1 replaces the contents in place and later pages append. The first non-empty result
        // adopts the bean itself and rebuilds the adapter on it, so the adapter keeps pointing at
        // collectBean and otherwise only needs notifyDataSetChanged afterwards.
        if (collectBean != null && collectBean.getList() != null && collectBean.getList().size() > 0) {
            if (pageIndex == 1) {
                collectBean.getList().clear();
            }
            collectBean.getList().addAll(bean.getList());
        } else {
            collectBean = bean;
            adapter = null;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new CollectStoreListAdapter(getContext(), collectBean);
            collect_recyclerView.setAdapter(adapter);
        }

    }

    public void cancelCollectAt(int position) {
        // The position indexes collectBean's current list, so it must be valid for the rows on
        // screen; the merchant id is sent as a string.
        presenter.cancelCollect(position, collectBean.getList().get(position).getMerchantId() + "");
        actionType = "1";
    }


    @Override
    public String getCollectId() {
        return collectId;
    }

    @Override
    public void CancleCollectSuccess() {
        // actionType is set to "2" only by the clear dialog; any other value gets the
        // single-cancel toast.
        if ("2".equals(actionType)) {
            AppUtils.showToast("清空成功");
        } else {
            AppUtils.showToast("取消收藏成功");
        }
        // After any successful cancel the list restarts from page 1 and does not edit rows in
        // place.
        pageIndex = 1;
        presenter.loadCollectList(pageIndex);
    }

    @Override
    public void CancleCollectFail() {

    }

    @Override
    public void CancleIdCollectSuccess(int position) {
        // This path removes the row at the given position locally and redraws, with no reload.
        collectBean.getList().remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdHolder holder) {
        // An IdHolder with id 1 closes the host activity; other ids are ignored.
        if (holder != null && holder.getId() == 1) {
            ActivityUtils.finishWithSlideOut(getActivity());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        // Id 1002 carries the row position as a decimal string in its title; collectId is taken
        // from that row before the cancel request is made.
        if (orderInfo != null && orderInfo.getId() == 1002) {
            collectId = collectBean.getList().get(Integer.valueOf(orderInfo.getTitle())).getMerchantId() + "";
            cancelCollectAt(Integer.valueOf(orderInfo.getTitle()));
        }
    }

    public void showClearDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
        builder.setMessage("确认清空失效店铺？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确认", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // actionType is set before the request so the success callback shows the
                // clear-specific toast.
                actionType = "2";
                presenter.cancelInvalidCollect();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @OnClick({R.id.tolook_tv})
    public void tolook_tv() {
        //去逛逛
        OrderInfo mainInfo = new OrderInfo(3);
        // The OrderInfo with id 3 is posted before the activity is closed, so subscribers still
        // receive it.
        EventBus.getDefault().post(mainInfo);
        ActivityUtils.finishWithSlideOut(getActivity());
    }
}
