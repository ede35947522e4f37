/*
 * Shows product search results for a keyword and lets the user open the store that sells a
 * product. search() resets the presenter's paging, stores the keyword and asks LivePresenter to
 * load. The presenter returns rows through getProductListSuccess, which replaces the list on page
 * 1 and appends on later pages. Pull-up raises presenter.productPage and loads again, so the page
 * number lives in the presenter rather than here. The bound fields are filled by
 * LiveSearchProductFragment_ViewBinding before initView uses them.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentLiveView;
import com.zenmeren.retailers.ui.activity.live.StoreDetailsActivity;
import com.zenmeren.retailers.ui.bean.LiveProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.base.BaseMvpFragment;
import app.presenter.LivePresenter;
import app.ui.adapter.LiveSearchProductAdapter;
import app.util.DisplayUtils;
import app.util.StringUtils;

import java.util.List;

public class LiveSearchProductFragment extends BaseMvpFragment<FragmentLiveView, LivePresenter> implements FragmentLiveView {

    @BindView(R.id.live_search_refresh)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_shangpinlist_ll)
    public LinearLayout no_shangpinlist_ll;
    /**
     * Created in initView, so search() and getProductListSuccess must not run before the view is
     * set up.
     */
    public LiveSearchProductAdapter productAdapter;
    @BindView(R.id.live_search_recycle)
    public RecyclerView productRecycle;

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_live_search_product;
    }

    @Override
    public void initView() {
        productRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        productRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {

                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, DisplayUtils.toPx(getContext(), 2),0, DisplayUtils.toPx(getContext(), 2));
            }
        });
        productAdapter = new LiveSearchProductAdapter(getContext());
        productRecycle.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                // The merchant id of the tapped product, not the product's own id, opens the store
                // details screen.
                intent.putExtra("intent_param_1", productAdapter.getData().get(i).getMerchantId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number in the presenter is raised here and not lowered again in this
                // class if the load fails.
                presenter.productPage++;
                presenter.loadProductList();
                // The load-more spinner closes after a fixed 100 ms, whatever the request result.
                refreshLayout.finishLoadMore(100);
            }
        });
    }

    @Override
    public void cancelLoadDialog() {
        // Does nothing when no dialog exists or it is already hidden, so repeated calls are
        // harmless.
        if (loadDialog != null&&loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }


    @Override
    public void getProductListSuccess(List<LiveProductBean.ListBean> dataList) {
        // The presenter's current page decides the mode: page 1 replaces the rows, and any later
        // page appends dataList without changing the empty layout.
        if (presenter.productPage == 1) {
            if (dataList != null && dataList.size() > 0) {
                no_shangpinlist_ll.setVisibility(View.GONE);

                productAdapter.setNewInstance(dataList);
            } else {
                productAdapter.getData().clear();
                productAdapter.notifyDataSetChanged();
                // The keyboard is hidden only for an empty first page, so the empty layout is not
                // left covered by the input method.
                hideKeyboard();
                no_shangpinlist_ll.setVisibility(View.VISIBLE);
            }
        } else {
            productAdapter.addData(dataList);
        }
    }
    /**
     * Does nothing unless the input method is active and getActivity() has a focused view with a window
     * token.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_shangpinlist_ll:
                break;
        }
    }

    /**
     * The keyword is set before loadProductList runs, so the request uses the new keyword from the
     * reset page. When StringUtils.isEmpty reports the keyword empty, the rows are only cleared,
     * with no request and no change to the empty layout.
     */
    public void search(String searchStr) {
        presenter.resetPaging();
        presenter.setKeyword(searchStr);
        if (!StringUtils.isEmpty((CharSequence) searchStr)) {
            presenter.loadProductList();
        }else {
            productAdapter.getData().clear();
            productAdapter.notifyDataSetChanged();
        }
    }


}
