/*
 * Shows a paged, expandable list of items eligible for after-sales service, loading page 1 at
 * start. Pull-to-refresh clears the rows and selection and reloads page 1, load-more asks for the
 * next page, and a failed load moves pageNumber back. Each successful page is appended to
 * saleItems; the adapter is built on the first page and only notified after that. Group and child
 * clicks are consumed at the list level, and confirm reads the checked ids from the adapter.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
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

import app.presenter.ApplySalesPresenter;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplySalesActivity extends BaseMvpActivity<IApplySalesView,
        ApplySalesPresenter> implements IApplySalesView {

    @BindView(R.id.expandablelistview)
    public CustomExpandableListView expandablelistview;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.confir_tv)
    public TextView confir_tv;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * 1-based number of the last page requested.
     */
    public int pageNumber = 1;
    /**
     * Accumulates rows from every page loaded since the last refresh.
     */
    public List<CanSaleBeans.DataBean.ListBean> saleItems = new ArrayList<>();

    public ApplySalesListExpandableAdapter expandableAdapter;

    @Override
    public void initView() {

    }

    @Override
    public ApplySalesPresenter createPresenter() {
        return new ApplySalesPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_applysales;
    }


    @OnClick(R.id.confir_tv)
    public void confir_tv() {
        if (expandableAdapter != null) {
            // getCheckedIds returns a String; it is stored in selectedIds and shown in a toast.
            selectedIds = expandableAdapter.getCheckedIds();
            AppUtils.showToast("id===" + selectedIds);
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
    public void getApplySalesFail() {
        // Undoes the increment made by load-more, so the next load-more asks for the same page
        // again: 2 becomes 3 on load-more, then a failure brings it back to 2. Page 1 is never
        // lowered.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    public String selectedIds = "";//选中的id

    @Override
    public void getApplySalesSuccess(CanSaleBeans.DataBean mdata) {
        if (mdata != null) {
            // Appends rather than replaces; refresh is the only place the list is cleared.
            saleItems.addAll(mdata.getList());
            if (expandableAdapter == null) {
                expandableAdapter = new ApplySalesListExpandableAdapter(this, saleItems);
                expandablelistview.setAdapter(expandableAdapter);
            } else {
                expandableAdapter.notifyDataSetChanged();
            }
            // Expands every group, earlier pages included, after each load, since group clicks are
            // blocked below and cannot open them.
            for (int i = 0; i < saleItems.size(); i++) {
                expandablelistview.expandGroup(i);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("申请售后");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (SpUtils.getString("token").length() > 0) {
                    // The old rows are cleared and the adapter notified before the request, so
                    // page 1 does not pile up on top of stale rows; the selection and page number
                    // are reset with them.
                    saleItems.clear();
                    if (expandableAdapter != null) {
                        expandableAdapter.notifyDataSetChanged();
                    }
                    selectedIds = "";
                    pageNumber = 1;
                    presenter.loadCanSaleInfo(pageNumber);
                }
                // The refresh animation ends after 400 ms whether or not a request was sent or has
                // finished.
                refreshLayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (SpUtils.getString("token").length() > 0) {
                    // The page is raised before the request; getApplySalesFail lowers it again on
                    // failure.
                    pageNumber++;
                    presenter.loadCanSaleInfo(pageNumber);
                }
                // Load-more ends after 100 ms, independent of the request.
                refreshLayout.finishLoadMore(100);
            }
        });

        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int
                    groupPosition, long id) {
                // Returning true consumes the click, so tapping a group header never collapses it.
                return true;
            }
        });
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View
                    v, int groupPosition, int childPosition, long id) {
                // Child clicks are consumed here too; the list-level click does nothing else.
                return true;
            }
        });

        // This first load is sent without the token check that refresh and load-more make.
        presenter.loadCanSaleInfo(pageNumber);
    }

    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }
}
