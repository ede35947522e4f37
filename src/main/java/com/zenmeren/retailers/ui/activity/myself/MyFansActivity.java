/*
 * Lists the user's fans in a pull-to-refresh RecyclerView with paging. The page field is the
 * shared state: refresh resets it to 1, load-more increments it, the presenter reads it through
 * getPage, and a failed load steps it back. getFansSuccess switches load-more off on the last
 * page, replaces the rows on page 1 and appends them on later pages, creating the adapter once and
 * only notifying it afterwards.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IMyFansView;
import com.zenmeren.retailers.ui.adapter.FansListAdapter;
import com.zenmeren.retailers.ui.bean.FansBean;
import com.zenmeren.retailers.ui.bean.MerchantMemberBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.presenter.MyFansPresenter;
import app.util.ActivityUtils;

/**
 * @功能描述 我的关注粉丝
 **/
public class MyFansActivity extends BaseMvpActivity<IMyFansView, MyFansPresenter> implements IMyFansView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.fans_num)
    public TextView fans_num;
    @BindView(R.id.recyclerView_fans)
    public RecyclerView recyclerView_fans;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;

    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    /**
     * One-based page number; it is changed before each presenter.loadFans call so that getPage
     * returns the page being requested.
     */
    public int page = 1;
    public FansListAdapter adapter;
    /**
     * Holds the rows the adapter shows. While it has rows, a new page-1 result is copied into its
     * list, so the object handed to the adapter stays the same.
     */
    public FansBean.DataBean fansData;

    @Override
    public int getLayout() {
        return R.layout.activity_myfans;
    }

    @Override
    public MyFansPresenter createPresenter() {
        return new MyFansPresenter();
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.goback_iv})
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(MyFansActivity.this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        title.setText("我的粉丝");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before loading so the presenter asks for the first page.
                page = 1;
                presenter.loadFans();
                // The refresh animation ends after a fixed 400 ms delay, not when the response
                // arrives.
                refreshlayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before loading; getFansFail undoes this if the request fails.
                page++;
                presenter.loadFans();
                refreshlayout.finishLoadMore(100);
            }
        });
        recyclerView_fans.setLayoutManager(new LinearLayoutManager(MyFansActivity.this, RecyclerView.VERTICAL, false));
        presenter.loadFans();
    }

    @Override
    public void getMerchantMemberSuccess(MerchantMemberBeans.DataBean data) {

    }

    @Override
    public void getFansSuccess(FansBean.DataBean data) {
        // With pages = 3, a response for page 3 turns load-more off; any other page, or null data,
        // turns it back on.
        if (data != null && page == data.getPages()) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            fans_num.setText(data.getTotal() + "");
            noMessage_ll.setVisibility(View.GONE);
            if (page == 1) {
                if (fansData != null && fansData.getList() != null && fansData.getList().size() > 0) {
                    fansData.getList().clear();
                    fansData.getList().addAll(data.getList());
                } else {
                    fansData = data;
                }

            } else {
                // Later pages append to the list built from an earlier page-1 result.
                fansData.getList().addAll(data.getList());
            }

            // The adapter is created on the first non-empty result and only notified after that.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new FansListAdapter(MyFansActivity.this, fansData);
                recyclerView_fans.setAdapter(adapter);
            }
        } else {
            // An empty or null first page shows the empty view and stops load-more; an empty later
            // page leaves the list as it is.
            if (page == 1) {
                smartRefreshLayout.setEnableLoadMore(false);
                noMessage_ll.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public void getFansFail() {
        // Rolls back the load-more increment so the next attempt asks for the same page; page
        // never drops below 1 here.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getMerchantMemberFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    /**
     * The presenter reads this to choose which page to request.
     */
    @Override
    public int getPage() {
        return page;
    }


}
