/*
 * Shows a two-column staggered feed of circle posts with a pull-to-refresh and load-more layout,
 * plus the user's avatar, which opens their own circle page when tapped. Refresh sets the page
 * counter to 1 and load-more increments it before calling the presenter; the counter is exposed
 * through getPage. getCirclesListSuccess replaces or appends rows in the data object the adapter
 * shares, and the fail callback rolls the counter back. The avatar is refreshed on resume and on a
 * main-thread event that also reloads the feed.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentCircleView;
import com.zenmeren.retailers.ui.activity.circle.MyCircleActivity;
import com.zenmeren.retailers.ui.adapter.CirclesAdapter;
import com.zenmeren.retailers.ui.bean.CirclesBeans;
import com.zenmeren.retailers.widget.CircleImageView;
import com.zenmeren.retailers.widget.FullyStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.FragmentCirclePresenter;
import app.util.AppUtils;
import app.util.SpUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseMvpFragment<FragmentCircleView, FragmentCirclePresenter> implements FragmentCircleView {

    @BindView(R.id.header_iv)
    public CircleImageView header_iv;
    @BindView(R.id.recyclerView_list)
    public RecyclerView recyclerView_list;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;
    @BindView(R.id.title_rl)
    public RelativeLayout title_rl;
    @BindView(R.id.popmain)
    public RelativeLayout popmain;

    /**
     * loadCircles takes no page argument, and getPage exposes this counter, so it has to be set
     * before each presenter call.
     */
    public int page = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token shows the default avatar instead of loading the stored headImgUrl.
        if (SpUtils.get("token").length() > 0){
            ImageLoader.loadImage(getActivity(),""+ SpUtils.get("headImgUrl"),R.drawable.touxiang,R.drawable.touxiang, header_iv);
        }else {
            header_iv.setImageResource(R.drawable.touxiang);
        }
    }

    public CirclesAdapter adapter;
    @Override
    public FragmentCirclePresenter createPresenter() {
        return new FragmentCirclePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(false);
        statusBar.statusBarColor(R.color.colorWhite);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // Top padding equal to the status bar height keeps the title area below the status bar,
        // since fitsSystemWindows is turned off just above.
        popmain.setPadding(0,getStatusBarHeight(getActivity()),0,0);

        ImageLoader.loadImage(getActivity(),""+ SpUtils.get("headImgUrl"),R.drawable.touxiang,R.drawable.touxiang, header_iv);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ImageLoader.loadImage(getActivity(),""+ SpUtils.get("headImgUrl"),R.drawable.touxiang,R.drawable.touxiang, header_iv);

                page = 1;
                presenter.loadCircles();
                // The spinner is ended after a fixed delay rather than when the response arrives.
                refreshlayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves before the request, and getCirclesListFail moves it back if
                // the request fails.
                page++;
                presenter.loadCircles();
                refreshlayout.finishLoadMore(100);
            }
        });


        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        ((androidx.recyclerview.widget.DefaultItemAnimator)recyclerView_list.getItemAnimator()).setSupportsChangeAnimations(false);
        ((androidx.recyclerview.widget.SimpleItemAnimator)recyclerView_list.getItemAnimator()).setSupportsChangeAnimations(false);

        // With gap handling disabled, the manager does not rebalance columns by itself, so the
        // scroll listener below invalidates span assignments on every scroll to re-lay the items
        // out.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView_list.setLayoutManager(layoutManager);
        // Removing the animator drops the change animations the casts above had also switched off.
        recyclerView_list.setItemAnimator(null);
        recyclerView_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

        presenter.loadCircles();
    }

    public CirclesBeans.DataBean data;
    public int insertStart;
    @Override
    public void getCirclesListSuccess(CirclesBeans.DataBean bean) {
        // Load-more is turned off once the server's page count equals the current page, meaning
        // the last page has arrived.
        if (bean != null && bean.getPages() == page){
            smartRefreshLayout.setEnableLoadMore(false);
        }else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (bean != null && bean.getList() != null && bean.getList().size() > 0){
            noMessage_ll.setVisibility(View.GONE);

            // Page 1 clears and refills the existing list (or adopts the response) and redraws
            // everything, so a pull-to-refresh replaces the feed.
            if (page == 1){
                if (data != null && data.getList() != null && data.getList().size() > 0){
                    data.getList().clear();
                    data.getList().addAll(bean.getList());
                }else {
                    data = bean;
                }

                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }else {
                    adapter = new CirclesAdapter(getActivity(),data);
                    recyclerView_list.setAdapter(adapter);
                }

            }else {
                if (data != null && data.getList() != null && data.getList().size() > 0){
                    // insertStart records the old size so only new rows are announced. With 10
                    // rows and 10 incoming, rows 10 to 19 are reported as inserted.
                    insertStart = data.getList().size();
                    data.getList().addAll(bean.getList());
                }else {
                    data = bean;
                }

                if (adapter != null){
                    adapter.notifyItemRangeInserted(insertStart,bean.getList().size());
                }else {
                    adapter = new CirclesAdapter(getActivity(),data);
                    recyclerView_list.setAdapter(adapter);
                }
            }

        }else {
            // An empty first page shows the no-message view and stops load-more. An empty later
            // page changes nothing.
            if (page == 1){
                noMessage_ll.setVisibility(View.VISIBLE);

                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getCirclesListFail() {
        // Keeps the counter at the last page that loaded, never below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void getMyShareListSuccess(CirclesBeans.DataBean bean) {

    }

    @Override
    public void getMyShareListFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()){
            loadDialog.dismiss();
        }
    }

    @OnClick(R.id.header_iv)
    public void header_iv(){
        // Opens the user's own circle page only when the login check passes and a token is stored,
        // sliding in from the right.
        if (AppUtils.checkLogin(getContext())) {
            if (SpUtils.get("token").length() > 0){
                Intent intent1 = new Intent(getActivity(), MyCircleActivity.class);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        // Event 21 reloads the avatar for the current login state and refetches the feed. The page
        // counter is not reset here, so the request uses whatever value it holds.
        if (orderInfo != null && orderInfo.getId() == 21) {
            if (SpUtils.get("token").length() > 0){
                ImageLoader.loadImage(getActivity(),""+ SpUtils.get("headImgUrl"),R.drawable.touxiang,R.drawable.touxiang, header_iv);
            }else {
                header_iv.setImageResource(R.drawable.touxiang);
            }
            presenter.loadCircles();
        }
    }
}
