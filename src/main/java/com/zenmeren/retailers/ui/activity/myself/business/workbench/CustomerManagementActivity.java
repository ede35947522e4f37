/*
 * Shows merchant member counts and a paged member list, with pull-to-refresh and load-more driven
 * by MyFansPresenter. The page field is the shared state: refresh resets it to 1, load-more raises
 * it before the request, and getMerchantMemberFail lowers it again. getMerchantMemberSuccess reads
 * page to decide whether the result replaces or extends pageInfo's list, and whether more pages
 * remain. getPage exposes the same counter through the view interface.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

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
import com.zenmeren.retailers.ui.adapter.CustomerListAdapter;
import com.zenmeren.retailers.ui.bean.FansBean;
import com.zenmeren.retailers.ui.bean.MerchantMemberBeans;
import com.zenmeren.retailers.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.presenter.MyFansPresenter;
import app.util.ActivityUtils;

public class CustomerManagementActivity extends BaseMvpActivity<IMyFansView, MyFansPresenter> implements IMyFansView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.monthAddMember_tv)
    public TextView monthAddMember_tv;
    @BindView(R.id.totalMember_tv)
    public TextView totalMember_tv;
    @BindView(R.id.merchantMember_tv)
    public TextView merchantMember_tv;

    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @BindView(R.id.recyclerView_fans)
    public RecyclerView recyclerView_fans;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;

    /**
     * The adapter is built over this object, so later pages are added into its list rather than
     * replacing the object.
     */
    public MerchantMemberBeans.DataBean.PageInfoBean pageInfo;
    public CustomerListAdapter customerAdapter;

    /**
     * 1-based page number of the last requested page; starts at 1 for the first load in initData.
     */
    public int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_customermanagement;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("客户管理");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                presenter.loadMerchantMembers(page);
                // SmartRefreshLayout ends the refresh indicator after 400 ms, whether or not the
                // request has returned.
                refreshlayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // page is advanced before the request. getMerchantMemberFail steps it back.
                page++;
                presenter.loadMerchantMembers(page);
                // The load-more indicator likewise stops after 100 ms, independent of the
                // response.
                refreshlayout.finishLoadMore(100);
            }
        });
        recyclerView_fans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        presenter.loadMerchantMembers(page);
    }

    @Override
    public MyFansPresenter createPresenter() {
        return new MyFansPresenter();
    }


    @Override
    public void getFansSuccess(FansBean.DataBean data) {

    }

    @Override
    public void getFansFail() {

    }

    @Override
    public void getMerchantMemberSuccess(MerchantMemberBeans.DataBean dataBean) {

        if (dataBean != null) {

            monthAddMember_tv.setText(dataBean.getMonthAddMember() + "");
            totalMember_tv.setText(dataBean.getTotalMember() + "");
            merchantMember_tv.setText(dataBean.getMerchantMember() + "");

            LogUtils.log("getMerchantMemberSuccess====");

            // Load-more is switched off once the current page equals the reported page count, e.g.
            // on page 3 of 3.
            if (page == dataBean.getPageInfo().getPages()) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
            }
            if (dataBean != null && dataBean.getPageInfo().getList() != null && dataBean.getPageInfo().getList().size() > 0) {
                LogUtils.log("noMessage_llGONE====");

                noMessage_ll.setVisibility(View.GONE);
                // Page 1 replaces the shown rows; refilling the existing list keeps the adapter
                // over the same data.
                if (page == 1) {
                    if (pageInfo != null && pageInfo.getList() != null) {
                        pageInfo.getList().clear();
                        pageInfo.getList().addAll(dataBean.getPageInfo().getList());
                    } else {
                        pageInfo = dataBean.getPageInfo();
                    }

                } else {
                    // Later pages are appended, e.g. page 2's rows follow page 1's.
                    pageInfo.getList().addAll(dataBean.getPageInfo().getList());
                }
                if (customerAdapter != null) {
                    customerAdapter.notifyDataSetChanged();
                } else {
                    // The adapter is created on the first non-empty page and only notified
                    // afterwards.
                    customerAdapter = new CustomerListAdapter(this, pageInfo);
                    recyclerView_fans.setAdapter(customerAdapter);
                }

            } else {
                LogUtils.log("VISIBLElGONE====");

                // An empty page after the first keeps the rows already shown. Only an empty first
                // page clears the rows, shows the no-data view and disables load-more.
                if (page == 1) {
                    if (pageInfo != null && pageInfo.getList() != null) {
                        pageInfo.getList().clear();
                    }
                    if (customerAdapter != null) {
                        customerAdapter.notifyDataSetChanged();
                    }
                    smartRefreshLayout.setEnableLoadMore(false);
                    noMessage_ll.setVisibility(View.VISIBLE);
                }

            }

        }

    }

    @Override
    public void getMerchantMemberFail() {
        // Never goes below 1: a failed load-more from 2 to 3 returns page to 2, so the next
        // load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    /**
     * Dismisses only a dialog that exists and is showing, so repeated calls do nothing.
     */
    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @OnClick({R.id.goback_iv})
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }
}
