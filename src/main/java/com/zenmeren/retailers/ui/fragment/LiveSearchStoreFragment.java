/*
 * Shows store search results in a paged list and opens a store's detail screen when a row is
 * tapped. searchStores starts a search through the presenter, the presenter replies through
 * getStoreListSuccess, and pull-up load-more asks it for the next page. The page number lives on
 * the presenter as storePage, and both paths share it: when it is 1 a reply replaces the rows,
 * otherwise the reply is appended. Pull-to-refresh is turned off, so searchStores and load-more
 * are the only ways to fetch.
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
import com.zenmeren.retailers.ui.adapter.LiveStoreAdapter;
import com.zenmeren.retailers.ui.bean.LiveStoreBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.base.BaseMvpFragment;
import app.presenter.LivePresenter;
import app.util.DisplayUtils;
import app.util.StringUtils;

import java.util.List;

public class LiveSearchStoreFragment extends BaseMvpFragment<FragmentLiveView, LivePresenter> implements FragmentLiveView {

    @BindView(R.id.live_search_recycle)
    public RecyclerView searchRecycle;

    @BindView(R.id.live_search_refresh)
    public SmartRefreshLayout refreshLayout;

    /**
     * Empty-result view. It is shown only when a first-page reply has no rows, and hidden again by
     * the next first-page reply that has some.
     */
    @BindView(R.id.no_shangpinlist_ll)
    public LinearLayout no_shangpinlist_ll;

    /**
     * Created in initView; getStoreListSuccess and searchStores dereference it, so initView must
     * have run before either is called.
     */
    public LiveStoreAdapter storeAdapter;


    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_live_search_product;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    /**
     * Dismisses only when a dialog exists and is showing, so calling it with no dialog open does
     * nothing.
     */
    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing())
            loadDialog.dismiss();
    }

    /**
     * A null list is ignored, leaving the rows and the empty view as they were. On page 1 the rows
     * are replaced: a fresh search returning 5 stores shows exactly those 5. An empty page 1 also
     * clears the rows, closes the keyboard and shows the empty view. Any later page is appended,
     * so an empty later page leaves the list unchanged.
     */
    @Override
    public void getStoreListSuccess(List<LiveStoreBean.ListBean> list) {
        if(null!=list){
            if (presenter.storePage ==1){

                if(list!=null && list.size()>0){
                    no_shangpinlist_ll.setVisibility(View.GONE);
                    storeAdapter.setNewInstance(list);
                }else{
                    storeAdapter.setNewInstance(list);
                    hideSoftInput();
                    no_shangpinlist_ll.setVisibility(View.VISIBLE);
                }

            }else{
                storeAdapter.addData(list);
            }

        }
    }

    @Override
    public void initView() {
        refreshLayout.setEnableRefresh(false);
        searchRecycle.setLayoutManager(new LinearLayoutManager((getContext())));
        // Adds the same toPx(getContext(), 2.0F) offset above and below every row, so two
        // neighbouring rows sit twice that distance apart.
        searchRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets( Rect outRect, View view, RecyclerView parent,  RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, DisplayUtils.toPx(getContext(), 2.0F), 0, DisplayUtils.toPx(getContext(), 2.0F));
            }
        });
        storeAdapter=new LiveStoreAdapter(getContext());
        searchRecycle.setAdapter(storeAdapter);

        // The tapped position indexes the adapter's current data, and that row's id goes to
        // StoreDetailsActivity under the "intent_param_1" key.
        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                intent.putExtra("intent_param_1", storeAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });


        // The page is bumped before the request so that the reply is appended rather than
        // replacing the rows. The footer closes after 100 ms whatever happens to the request.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                presenter.storePage++;
                presenter.loadStoreList();
                refreshLayout.finishLoadMore(100);
            }
        });
    }

    /**
     * Does nothing unless the input method is active and the activity has a focused view with a
     * window token, because hiding needs that token.
     */
    public final void hideSoftInput(){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if(getActivity().getCurrentFocus()!=null && getActivity().getCurrentFocus().getWindowToken()!=null){
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Paging is reset and the keyword stored on the presenter before any request, so a later
     * load-more continues this search. An empty keyword sends no request and only clears the
     * adapter's rows, leaving the empty view as it was.
     */
    public void searchStores(String keyword) {
        presenter.resetPaging();
        presenter.setKeyword(keyword);
        if(!StringUtils.isEmpty(keyword)){
            presenter.loadStoreList();
        }else{
            storeAdapter.getData().clear();
            storeAdapter.notifyDataSetChanged();
        }
    }
}
