/*
 * Shows a paged staggered grid of circle posts, either the liked list (argument "1") or the shared
 * list (any other value), with the type fixed once per instance by the "id" argument set in
 * newInstance. Pull-to-refresh, load more and OrderInfo event 45 move the active page counter and
 * ask the presenter to load. The presenter's success callbacks merge each page into dataBean,
 * which a single CirclesAdapter renders, and its fail callbacks step the counter back. getPage
 * exposes whichever counter belongs to this instance's list. The empty view, with text set for the
 * list type, appears when a first page comes back empty.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.FragmentCircleView;
import com.zenmeren.retailers.ui.adapter.CirclesAdapter;
import com.zenmeren.retailers.ui.bean.CirclesBeans;
import com.zenmeren.retailers.widget.FullyStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.presenter.FragmentCirclePresenter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyCircleFragment extends BaseMvpFragment<FragmentCircleView, FragmentCirclePresenter> implements FragmentCircleView {
    @BindView(R.id.recyclerView_list)
    public RecyclerView recyclerView_list;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noMessage_ll)
    public LinearLayout noMessage_ll;
    @BindView(R.id.no_tv)
    public TextView no_tv;
    public CirclesAdapter adapter;//全类型的adapter
    /**
     * Page counter for the liked list. It starts at 1, refresh and event 45 reset it to 1, and
     * getCirclesListFail never takes it below 1.
     */
    public int page = 1;
    /**
     * Page counter for the shared list, kept by the same rules as page but through the share
     * callbacks.
     */
    public int sharePage = 1;
    /**
     * Holds every item loaded so far for this instance's list. Once the adapter is built over it,
     * its list is changed in place and not replaced.
     */
    public CirclesBeans.DataBean dataBean;
    public int lastPosition;//加载更多前的条目数量.
    public String fragmentType;//1:我喜欢  2：我分享

    /**
     * The title is stored under "id". initData reads it as fragmentType, so the caller picks the
     * list here: "1" for liked and anything else for shared.
     */
    public static MyCircleFragment newInstance(String title) {
        MyCircleFragment fragment = new MyCircleFragment();
        Bundle args = new Bundle();
        args.putString("id", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_mycircle;
    }

    @Override
    public FragmentCirclePresenter createPresenter() {
        return new FragmentCirclePresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs arguments set by newInstance. Without them getArguments() returns null and this
        // line throws.
        fragmentType = getArguments().getString("id");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if ("1".equals(fragmentType)) {
                    page = 1;
                    presenter.loadMyCircles();
                } else {
                    sharePage = 1;
                    presenter.loadMyShares();
                }
                // Ends the refresh animation 400 ms from now, whether or not the request has
                // answered yet.
                refreshlayout.finishRefresh(400);
            }
        });
        // The counter is advanced before the request. A failed load steps it back in the fail
        // callbacks.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if ("1".equals(fragmentType)) {
                    page = page + 1;
                    presenter.loadMyCircles();
                } else {
                    sharePage = sharePage + 1;
                    presenter.loadMyShares();
                }
                // Ends the load-more animation after 100 ms. New items appear later, when the
                // success callback runs.
                refreshlayout.finishLoadMore(100);
            }
        });
        //使用瀑布流布局
        final FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, 1);
        // With gap handling off, the layout does not move items between columns by itself. The
        // scroll listener below recomputes column assignments instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView_list.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) recyclerView_list.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no item animator, notifyDataSetChanged and notifyItemRangeInserted redraw items
        // without any animation.
        recyclerView_list.setItemAnimator(null);
        recyclerView_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Drops the cached column of every item on each scroll step, so the next layout
                // pass places items afresh.
                layoutManager.invalidateSpanAssignments();
            }
        });
        // The first request runs here with the counter still at 1, so its result takes the page-1
        // path of the success callback.
        if ("1".equals(fragmentType)) {
            no_tv.setText("还没有喜欢数据哦~");
            presenter.loadMyCircles();
        } else {
            no_tv.setText("还没有分享数据哦~");
            presenter.loadMyShares();
        }
        // Sets a transparent status bar with dark text and icons. Because fitsSystemWindows is
        // off, content is drawn under the bar and is not padded below it.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.statusBarColor(R.color.colortransparent);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Merges one page of liked posts into dataBean: page 1 replaces the contents and later pages
     * append. Load more is turned off when page equals getPages(); with pages = 3 it turns off
     * after page 3 loads. A null data also turns it off.
     */
    @Override
    public void getCirclesListSuccess(CirclesBeans.DataBean data) {
        if (data == null || page == data.getPages()) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        // Only a page with at least one item changes dataBean. An empty or null later page leaves
        // the shown list untouched.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            noMessage_ll.setVisibility(View.GONE);
            smartRefreshLayout.setEnableRefresh(true);
            // The list is cleared and refilled in place so an adapter built over dataBean keeps
            // seeing the same list object. dataBean is only replaced while it has no list.
            if (page == 1) {
                if (dataBean != null && dataBean.getList() != null) {
                    dataBean.getList().clear();
                    dataBean.getList().addAll(data.getList());
                } else {
                    // On the first load dataBean becomes the response object itself, and the
                    // adapter below is then built over it.
                    dataBean = data;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The adapter is created once, on the first page that has items, and is reused
                    // after that.
                    adapter = new CirclesAdapter(getActivity(), dataBean);
                    recyclerView_list.setAdapter(adapter);
                }
            } else {
                if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                    // Position of the first appended item. With 10 items this is 10, and 10 new
                    // items make the notify cover positions 10 through 19.
                    lastPosition = dataBean.getList().size();
                    dataBean.getList().addAll(data.getList());
                } else {
                    dataBean = data;
                }
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(lastPosition, data.getList().size());
                } else {
                    adapter = new CirclesAdapter(getActivity(), dataBean);
                    recyclerView_list.setAdapter(adapter);
                }
            }
        } else {
            // An empty first page clears the shown items, shows the empty view and disables
            // refresh and load more. Refresh is turned back on when a later load returns items.
            if (page == 1) {
                if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                    dataBean.getList().clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadMore(false);
                noMessage_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getCirclesListFail() {
        // Keeps page at 1 or above. For example, load more from page 2 sets 3, and a failure
        // brings it back to 2.
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public int getPage() {
        // Reports the counter of the list this instance shows: page for type "1", sharePage for
        // any other type.
        return "1".equals(fragmentType) ? page : sharePage;
    }

    /**
     * Same merge as the liked list, for shares, paged by sharePage.
     */
    @Override
    public void getMyShareListSuccess(CirclesBeans.DataBean data) {
        if (data == null || sharePage == data.getPages()) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            noMessage_ll.setVisibility(View.GONE);
            smartRefreshLayout.setEnableRefresh(true);
            if (sharePage == 1) {
                if (dataBean != null && dataBean.getList() != null) {
                    dataBean.getList().clear();
                    dataBean.getList().addAll(data.getList());
                } else {
                    dataBean = data;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new CirclesAdapter(getActivity(), dataBean);
                    recyclerView_list.setAdapter(adapter);
                }
            } else {
                if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                    // lastPosition is shared with the liked path. fragmentType is set once, so an
                    // instance only ever uses one of the two paths.
                    lastPosition = dataBean.getList().size();
                    dataBean.getList().addAll(data.getList());
                } else {
                    dataBean = data;
                }
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(lastPosition, data.getList().size());
                } else {
                    adapter = new CirclesAdapter(getActivity(), dataBean);
                    recyclerView_list.setAdapter(adapter);
                }
            }
        } else {
            // As with the liked list, an empty first page clears the items already shown.
            if (sharePage == 1) {
                if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
                    dataBean.getList().clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadMore(false);
                noMessage_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMyShareListFail() {
        // Applies the same floor of 1 as getCirclesListFail, here to sharePage.
        if (sharePage > 1) {
            sharePage = sharePage - 1;
        }
    }

    /**
     * Event 45 resets the active list's counter and reloads it from the first page.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        // A null event or any id other than 45 is ignored.
        if (event != null && event.getId() == 45) {
            if ("1".equals(fragmentType)) {
                page = 1;
                presenter.loadMyCircles();
            } else {
                sharePage = 1;
                presenter.loadMyShares();
            }
        }
    }
}
