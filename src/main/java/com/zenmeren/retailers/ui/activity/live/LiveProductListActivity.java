/*
 * Shows a vertical list of live products that pages on pull-to-refresh and load-more, and opens
 * the store details screen for a tapped item. initView builds the list and its adapter. initData
 * then attaches the refresh listeners and requests the first load, and it uses refreshLayout, so
 * initView must run first. The presenter's pageIndex is shared state: refresh sets it to 1,
 * load-more increments it, and getProductListSuccess reads it to decide whether results replace or
 * extend the adapter's data.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.FragmentLiveView;
import com.zenmeren.retailers.ui.bean.LiveProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.presenter.ProductListPresenter;
import app.ui.adapter.LiveProductAdapter2;
import app.util.ActivityUtils;
import app.util.DisplayUtils;

import java.util.List;

public class LiveProductListActivity extends BaseMvpActivity<FragmentLiveView, ProductListPresenter> implements FragmentLiveView {
    @BindView(R.id.title)
    public TextView title;
    /**
     * Looked up by id in initView rather than bound by annotation, so it stays null until initView
     * runs.
     */
    public SmartRefreshLayout refreshLayout;
    public LiveProductAdapter2 adapter;
    public RecyclerView recyclerView;

    @Override
    public int getLayout() {
        return R.layout.activity_live_product_list;
    }

    @Override
    public ProductListPresenter createPresenter() {
        return new ProductListPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    /**
     * A null or empty result leaves the list untouched on any page. Otherwise page 1 replaces the
     * rows, and any other page, for example 3, appends them.
     */
    @Override
    public void getProductListSuccess(List<LiveProductBean.ListBean> arr) {
        if (arr != null && arr.size() > 0) {
            if (presenter.pageIndex==1) {
                adapter.setNewInstance(arr);
            } else {
                adapter.addData(arr);
            }
        }
    }

    @Override
    public void cancelLoadDialog() {

    }

    /**
     * Bound to the back button. It closes the screen using the slide-out helper in ActivityUtils.
     */
    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void initView() {
        title.setText(getString(R.string.conveniency_service));
        refreshLayout = findViewById(R.id.live_product_list_smartRefreshLayout);
        recyclerView = findViewById(R.id.live_product_list_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every row gets offsets of 2 above and 3 below, each passed through
                // DisplayUtils.toPx. Two neighbouring rows are therefore separated by the bottom
                // offset of one plus the top offset of the next.
                outRect.set(0, DisplayUtils.toPx(context, 2.0F), 0, DisplayUtils.toPx(context, 3.0F));
            }
        });
        adapter = new LiveProductAdapter2(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(context, StoreDetailsActivity.class);
                // Sends the tapped item's merchant id under the key "intent_param_1". position
                // indexes the adapter's current data, which is the list last set or appended in
                // getProductListSuccess.
                intent.putExtra("intent_param_1", adapter.getData().get(position).getMerchantId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading, so the success callback sees page 1 and replaces the list
                // instead of appending.
                presenter.pageIndex = 1;
                presenter.loadProductList();
                // The spinner ends after a fixed delay of 400, not when the data arrives; the
                // presenter's request runs on its own.
                refreshLayout.finishRefresh(400);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                // Incremented before the request. After page 1, a load-more asks for page 2, and
                // its rows are appended.
                presenter.pageIndex++;
                presenter.loadProductList();
                refreshLayout1.finishLoadMore(100);
            }
        });
        // The first load does not set pageIndex, so which page it fetches depends on the
        // presenter's starting value.
        presenter.loadProductList();
    }
}
