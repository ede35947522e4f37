/*
 * Shows the user's paged list of collected products, with pull-to-refresh, load-more, an
 * empty-state view, and removal of single items or clearing of invalid ones. The page field drives
 * presenter.loadCollectList. getCollectListSuccess switches load-more on or off and merges rows
 * through appendList, while getCollectListFail steps the page back. Removals go through
 * presenter.cancelCollect: collectType "1" removes one item, whose id is exposed by getCollectId,
 * and "2" clears. A successful cancel reloads page 1. EventBus events handled on the main thread
 * close the screen or remove a row.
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
import com.zenmeren.retailers.mvp.view.ICollectListView;
import com.zenmeren.retailers.ui.adapter.CollectListAdapter;
import com.zenmeren.retailers.ui.bean.CollectBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.BaseMvpFragment;
import app.event.IdHolder;
import app.event.OrderInfo;
import app.presenter.CollectListPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class CollectListProductFragment extends BaseMvpFragment<ICollectListView, CollectListPresenter> implements ICollectListView {
    @BindView(R.id.tolook_tv)
    public TextView tolook_tv;
    @BindView(R.id.collect_recyclerView)
    public RecyclerView collect_recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public CollectListAdapter collectAdapter;
    /**
     * The page to request. It starts at 1 and resets to 1 on refresh and after a successful
     * cancel.
     */
    public int page = 1;
    /**
     * Accumulated rows. This stays null until the first non-empty page arrives.
     */
    public CollectBean.DataBean listData;
    @BindView(R.id.no_orderlist_ll)
    public LinearLayout no_orderlist_ll;
    /**
     * collectId names the item for a single removal. collectType selects the kind of cancel and
     * the toast shown when it succeeds.
     */
    public String collectId;
    public String collectType;

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_collect_product;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.loadCollectList(page);
        collect_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadCollectList(page);
                // The refresh indicator closes after 400 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(400);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. getCollectListFail steps it back.
                page++;
                presenter.loadCollectList(page);
                // The load-more indicator closes after 100 ms, independent of the response.
                refreshLayout.finishLoadMore(100);
            }
        });
    }

    @Override
    public CollectListPresenter createPresenter() {
        return new CollectListPresenter();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void getCollectListSuccess(CollectBean.DataBean data) {
        // Load-more is turned off when the response is null or the current page is the last one.
        // With pages = 3, page 3 disables it and page 2 keeps it on.
        if (data == null || page == data.getPages()) {
            smartRefreshLayout.setEnableLoadMore(false);
        }else{
            smartRefreshLayout.setEnableLoadMore(true);
        }

        if (data != null && data.getList()!=null && data.getList().size() > 0) {
            appendList(data);
            no_orderlist_ll.setVisibility(View.GONE);
        } else if (page == 1) {
            if (listData != null && listData.getList() != null) {
                listData.getList().clear();
                if (collectAdapter != null) {
                    collectAdapter.notifyDataSetChanged();
                }
            }
            smartRefreshLayout.setEnableLoadMore(false);
            no_orderlist_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCollectListFail() {
        // Only load-more moves page past 1, so stepping back lets the same page be retried. Page 1
        // is never decremented.
        if (page > 1) {
            page--;
        }
    }

    public final void appendList(CollectBean.DataBean list) {
        // Page 1 replaces the existing rows and later pages append to them.
        // While there is no list yet, the response object itself becomes listData.
        if (listData != null && listData.getList() != null) {
            if (page == 1) {
                listData.getList().clear();
            }
            listData.getList().addAll(list.getList());
        } else {
            listData = list;
        }

        if (collectAdapter != null) {
            collectAdapter.notifyDataSetChanged();
        } else {
            collectAdapter = new CollectListAdapter(getActivity(), listData);
            collect_recyclerView.setAdapter(collectAdapter);
        }

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void CancleCollectSuccess() {
        // collectType "2" comes from the clear dialog; any other value is a single removal. In
        // both cases the list then reloads from page 1 to show the server's current state.
        if ("2".equals(collectType)) {
            AppUtils.showToast("清空成功");
        } else {
            AppUtils.showToast("取消收藏成功");
        }

        page = 1;
        presenter.loadCollectList(page);
    }

    @Override
    public void CancleCollectFail() {

    }

    public void showClearDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());

        builder.setMessage((CharSequence) "确认清空失效商品？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });

        // Confirming sends a clear request with collectType "2". Cancelling only closes the
        // dialog.
        builder.addAction("确认", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                collectType = "2";
                presenter.cancelCollect(collectType);
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @OnClick(R.id.tolook_tv)
    public void tolook_tv() {
        // Posts OrderInfo with id 3 before closing the host activity with a slide-out.
        EventBus.getDefault().post(new OrderInfo(3));
        ActivityUtils.finishWithSlideOut(getActivity());

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdHolder event) {
        // An IdHolder event with id 1 closes the host activity.
        if (event != null && event.getId() == 1) {
            ActivityUtils.finishWithSlideOut(getActivity());

        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        // For id 15 the event title carries a row index as a string, so a title of "2" means the
        // third row. The row's item id is read into collectId before the row is removed, because
        // removeItem then sends the cancel that uses that id.
        if (event != null && event.getId() == 15) {
            collectId = "" + listData.getList().get(Integer.valueOf(event.getTitle())).getItemCommonDetailForCollectVO().getId();
            removeItem(Integer.valueOf(event.getTitle()));
        }
    }

    public void removeItem(int position) {
        // The row leaves the list and the adapter immediately, before the server answers. The
        // cancel request follows.
        listData.getList().remove(position);
        collectAdapter.notifyItemRemoved(position);
        collectAdapter.notifyItemRangeChanged(position, listData.getList().size() - 1);
        collectType = "1";
        presenter.cancelCollect(collectType);
    }

    @Override
    public String getCollectId() {
        return collectId;
    }
}
