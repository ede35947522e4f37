/*
 * Shows a payment result screen with the paid amount above a grid of home list entries. The grid
 * reloads on pull-down and pages in more rows on pull-up. initData reads the amount, the order id
 * and the showNPay flag from the launching Intent, posts an OrderInfo event, sets up the grid and
 * calls presenter.loadHomeList. Results come back through getMainListSuccess, which passes them to
 * showMainList, or through getMainListFail. showMainList either replaces or appends the rows held
 * in mainListData, which the HomeAdapter is built on. Each of the three buttons posts OrderInfo
 * events, may start another activity, and finishes this one with a slide.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.mvp.view.IPaySuccessView;
import com.zenmeren.retailers.ui.activity.live.StoreOrderDetailsActivity;
import com.zenmeren.retailers.ui.adapter.HomeAdapter;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.widget.FullyStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.event.OrderInfo;
import app.presenter.HomeListPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseMvpActivity<IPaySuccessView, HomeListPresenter> implements IPaySuccessView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.paymonery_tv)
    public TextView paymonery_tv;
    @BindView(R.id.tohome_tv)
    public TextView tohome_tv;
    @BindView(R.id.toorderlist_tv)
    public TextView toorderlist_tv;
    @BindView(R.id.recyclerView_commodity)
    public RecyclerView recyclerView_commodity;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.pay_smartRefreshLayout)
    public SmartRefreshLayout pay_smartRefreshLayout;
    public String totalAmount;
    public MainListBean.DataBean mainListData;
    public HomeAdapter homeAdapter;
    /**
     * This is 1-based. Load-more raises it before requesting, and a failed request lowers it
     * again, so it tracks the last page asked for successfully.
     */
    public int page =1;
    /**
     * The row count before the latest append; it is the start index for the insert notification.
     */
    public int insertPosition;
    /**
     * Comes from the Intent extra and defaults to false. It selects the screen opened by
     * toorderlist_tv and whether gobakc sets a transition.
     */
    public boolean showNPay;
    public String orderId;

    @Override
    public HomeListPresenter createPresenter() {
        return new HomeListPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }


    @Override
    public int getLayout() {
        return R.layout.activity_paysuccess;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing string extra yields null, and a missing showNPay extra yields false.
        totalAmount = getIntent().getStringExtra("totalAmount");
        orderId = getIntent().getStringExtra("orderId");
        showNPay = getIntent().getBooleanExtra("showNPay",false);
        Log.e("11111","222222333"+showNPay);
        EventBus.getDefault().post(new OrderInfo(1001));
        title.setText("支付成功");
        paymonery_tv.setText(""+AppUtils.formatDecimal(""+totalAmount,"###0.00"));
        presenter.loadHomeList();
        final FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, 1);
        // With gap handling off, the manager does not rearrange items to close column gaps by
        // itself. The scroll listener below calls invalidateSpanAssignments on every scroll so
        // spans are reassigned at the next layout.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView_commodity.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView_commodity.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView_commodity.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no animator left, inserted and changed rows appear without animation.
        recyclerView_commodity.setItemAnimator(null);
        recyclerView_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();
            }
        });
        pay_smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes showMainList replace the rows instead of appending.
                // finishRefresh(400) ends the indicator after 400 ms whether or not the request
                // has answered.
                page = 1;
                presenter.loadHomeList();
                refreshlayout.finishRefresh(400);
            }
        });
        pay_smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request so getPage reports the new page.
                // finishLoadMore(100) ends the indicator after 100 ms regardless of the result.
                page++;
                presenter.loadHomeList();
                refreshlayout.finishLoadMore(100);
            }
        });

    }


    @Override
    public void getMainListSuccess(MainListBean.DataBean data) {
        showMainList(data);
    }

    @Override
    public void getMainListFail() {
        // Undoes the increment from a failed load-more so the next pull asks for the same page
        // again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }


    /**
     * On page 1, rows already shown are replaced in place. On later pages the new rows are
     * appended, and only the inserted range is announced. For example, 10 rows plus a 6-row page
     * gives notifyItemRangeInserted(10, 6). If nothing is shown yet, the incoming data is adopted
     * as a whole and a new HomeAdapter is created for it.
     */
    public final void showMainList(MainListBean.DataBean data) {

        if (page == 1) {
            if (mainListData != null && mainListData.list!= null && mainListData.list.size() > 0) {
                // Clearing and refilling the same list object keeps the data the current
                // HomeAdapter was built with, so notifyDataSetChanged is enough.
                mainListData.list.clear();
                mainListData.list.addAll(data.list);
            } else {
                mainListData = data;
                // Nulling the adapter sends the code below down the branch that builds a new
                // HomeAdapter over the newly adopted data.
                homeAdapter = null;
            }

            if (homeAdapter != null) {
                homeAdapter.notifyDataSetChanged();
            } else {
                homeAdapter = new HomeAdapter(PaySuccessActivity.this, mainListData);
                recyclerView_commodity.setAdapter(homeAdapter);
            }

        } else {
            if (mainListData != null && mainListData.list!= null && mainListData.list.size() > 0) {
                // Index of the first appended row; for example, 10 rows gives 10. The insert
                // notification starts from this index.
                insertPosition = mainListData.list.size();
                mainListData.list.addAll(data.list);
            } else {
                mainListData = data;
                homeAdapter = null;
            }
            if (homeAdapter != null) {
                homeAdapter.notifyItemRangeInserted(insertPosition, data.list.size());

            } else {
                homeAdapter = new HomeAdapter(PaySuccessActivity.this, mainListData);
                recyclerView_commodity.setAdapter(homeAdapter);
            }
        }
    }

    @Override
    public int getPage() {
        return page;
    }


    @OnClick(R.id.tohome_tv)
    public void tohome_tv(){
        // Three OrderInfo events are posted in this order before MainActivity is started and this
        // screen is finished.
        EventBus.getDefault().post(new OrderInfo(3));
        EventBus.getDefault().post(new OrderInfo(10));
        EventBus.getDefault().post(new OrderInfo(17));
        Intent intent =  new Intent(PaySuccessActivity.this, MainActivity.class);
        startActivity(intent);
        ActivityUtils.finishWithSlideOut(PaySuccessActivity.this);
    }



    @OnClick(R.id.toorderlist_tv)
    public void toorderlist_tv(){
        // When showNPay is true, StoreOrderDetailsActivity opens with orderId under
        // "intent_param_1". Otherwise OrderListActivty opens with "CurrentItem" set to 0.
        EventBus.getDefault().post(new OrderInfo(9));
        EventBus.getDefault().post(new OrderInfo(11));
        Log.e("11111","22222"+showNPay);
        if(showNPay){
            Intent intent =  new Intent(PaySuccessActivity.this, StoreOrderDetailsActivity.class);
            intent.putExtra("intent_param_1",orderId);
            startActivity(intent);
        }else{
            Intent intent =  new Intent(PaySuccessActivity.this, OrderListActivty.class);
            intent.putExtra("CurrentItem",0);
            startActivity(intent);
        }

        // Called right after startActivity, so the slide applies to the activity just started.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        ActivityUtils.finishWithSlideOut(PaySuccessActivity.this);
    }

    @OnClick(R.id.goback_iv)
    public void gobakc(){
        // Both branches finish this screen; only the showNPay branch sets the slide transition
        // first.
        if(showNPay){
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            ActivityUtils.finishWithSlideOut(PaySuccessActivity.this);
        }else{
            ActivityUtils.finishWithSlideOut(PaySuccessActivity.this);

        }

    }



}
