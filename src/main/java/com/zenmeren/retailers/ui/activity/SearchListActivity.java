/*
 * Shows a paged product list for a search keyword, with sorting, a grid/list toggle,
 * pull-to-refresh and load-more. initData fills the search box from the launching intent and
 * registers the listeners. The search key, refresh, load-more, the three sort buttons and the
 * first load all call presenter.loadClassList with the same fixed arguments, after setting page or
 * sortType. The request state that changes lives in the fields page, sortType and keyword, which
 * the view exposes through getPage, getType and getKeyword. Results come back through
 * ClassListSuccess, which toggles load-more and the empty view and passes non-empty pages to
 * updateList; ClassListFail undoes a load-more page step.
 */
package com.zenmeren.retailers.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IClassListView;
import com.zenmeren.retailers.ui.adapter.ClassListAdapter;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.widget.FullyStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.event.OrderInfo;
import app.presenter.ClassListPresenter;
import app.util.ActivityUtils;
import app.util.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class SearchListActivity extends BaseMvpActivity<IClassListView, ClassListPresenter> implements IClassListView {

    @BindView(R.id.goback_iv)
    public ImageView backIv;
    @BindView(R.id.comprehensive_tv)
    public TextView comprehensive_tv;
    @BindView(R.id.popularity_tv)
    public TextView popularity_tv;
    @BindView(R.id.price_tv)
    public TextView price_tv;
    @BindView(R.id.price_iv)
    public ImageView price_iv;
    @BindView(R.id.choose_type_iv)
    public ImageView choose_type_iv;
    @BindView(R.id.recyclerView_classlist)
    public RecyclerView recyclerView;
    @BindView(R.id.classsmartRefreshLayout)
    public SmartRefreshLayout classsmartRefreshLayout;
    @BindView(R.id.search_name)
    public EditText search_name;
    @BindView(R.id.serch_iv_delete)
    public ImageView serch_iv_delete;
    @BindView(R.id.gotolook_tv)
    public TextView gotolook_tv;
    @BindView(R.id.no_shangpinlist_ll)
    public LinearLayout no_shangpinlist_ll;
    /**
     * 1-based. It is reset to 1 for every new query or sort, incremented by load-more and
     * decremented again when that load fails.
     */
    public int page = 1;
    /**
     * Updated on every edit of the search box, so getKeyword returns the current text even if
     * search was never pressed.
     */
    public String keyword;
    /**
     * Holds the accumulated list shown on screen; the adapter is built with this object, so page 1
     * refills its list in place instead of replacing it once an adapter exists.
     */
    public MainListBean.DataBean dataBean;
    public ClassListAdapter adapter;
    /**
     * Index of the last item before an append, used to compute the start of
     * notifyItemRangeInserted.
     */
    public int lastPosition;
    /**
     * 1 selects the two-column staggered grid in createLayoutManager; any other value selects a
     * vertical linear list. choose_type flips it between 1 and 2.
     */
    public int viewType = 1;

    //1：综合，2：价格降序，3：价格升序，4：人气
    public int sortType = 1;

    @Override
    public void initView() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_searchlist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String search_name_str = getIntent().getStringExtra("search_name");
        keyword = search_name_str;
        // An absent or empty extra leaves the box blank and keyword null or empty. The text is set
        // before the watcher below is attached, so the watcher does not run for it.
        if (search_name_str != null && search_name_str.length() > 0) {
            search_name.setText("" + keyword);
            search_name.setSelection(keyword.length());
        }
        search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String search_name_str = s.toString();
                // The clear icon is shown only while the box has text.
                if (search_name_str.length() > 0) {
                    serch_iv_delete.setVisibility(View.VISIBLE);
                } else {
                    serch_iv_delete.setVisibility(View.GONE);
                }
                keyword = search_name_str;
            }
        });
        search_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed and starts a fresh page-1 load;
                // other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search_name);
                    page = 1;
                    presenter.loadClassList("", "","1");
                    return true;
                }
                return false;
            }
        });
        classsmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                presenter.loadClassList("", "","1");
                // The refresh indicator closes after 400 ms whatever the outcome; results arrive
                // separately through ClassListSuccess or ClassListFail.
                refreshlayout.finishRefresh(400);
            }
        });
        classsmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request so getPage already returns the next page;
                // ClassListFail lowers it again if that load fails.
                page++;
                presenter.loadClassList("", "","1");
                refreshlayout.finishLoadMore(100);
            }
        });
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(null);
        // Grid mode gets left and right padding of 12 and 5, converted by DisplayUtils.toPx;
        // choose_type resets this when the mode changes.
        recyclerView.setPadding(DisplayUtils.toPx(this,12), 0, DisplayUtils.toPx(this,5), 0);
        // The layout manager is chosen from viewType before the first load, so the adapter created
        // in updateList is laid out in the matching mode.
        recyclerView.setLayoutManager(createLayoutManager());
        presenter.loadClassList( "", "","1");//初始化列表
    }

    public final RecyclerView.LayoutManager createLayoutManager() {

        if (viewType == 1) {
            // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
            // gaps.
            StaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            return layoutManager;
        }

        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

    }

    public void hideKeyboard(View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public ClassListPresenter createPresenter() {
        return new ClassListPresenter();
    }

    @Override
    public void ClassListSuccess(MainListBean.DataBean bean) {
        // Load-more is turned off once the current page equals the reported page count, e.g. pages
        // 3 and page 3; a null bean or any other page leaves it on.
        if (bean != null && bean.pages == page) {
            classsmartRefreshLayout.setEnableLoadMore(false);
        } else {
            classsmartRefreshLayout.setEnableLoadMore(true);
        }
        if (bean != null && bean.list != null && bean.list.size() > 0) {
            updateList(bean);
            no_shangpinlist_ll.setVisibility(View.GONE);
        } else {
            // An empty first page shows the empty view and clears the existing list. An empty
            // later page changes nothing, so items already shown stay.
            if (page == 1) {
                no_shangpinlist_ll.setVisibility(View.VISIBLE);
                if (dataBean != null && dataBean.list != null && dataBean.list.size() > 0) {
                    dataBean.list.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void ClassListFail() {
        // Only a load-more step is undone: if page went from 2 to 3 and that load failed, it
        // returns to 2, while a failed page-1 load stays at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getType() {
        // Returned as text, e.g. sortType 3 gives "3".
        return "" + sortType;
    }

    /**
     * Page 1 replaces the list and later pages append. With 10 items shown and 10 more arriving,
     * lastPosition becomes 9 and the range inserted starts at 10 with count 10.
     */
    public final void updateList(MainListBean.DataBean bean) {
        if (page == 1) {
            // Refilling dataBean's list in place keeps the object the adapter was built with, so
            // notifyDataSetChanged shows the new items.
            if (dataBean != null && dataBean.list != null) {
                dataBean.list.clear();
                dataBean.list.addAll(bean.list);
            } else {
                dataBean = bean;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new ClassListAdapter(this, dataBean,viewType);
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (dataBean != null && dataBean.list != null) {
                // Taken before addAll so it points at the old last item; with an empty list it is
                // -1 and insertion starts at 0.
                lastPosition = dataBean.list.size() - 1;
                dataBean.list.addAll(bean.list);
            } else {
                dataBean = bean;
            }
            if (adapter != null) {
                adapter.notifyItemRangeInserted(lastPosition + 1, bean.list.size());
            } else {
                adapter = new ClassListAdapter(this, dataBean,viewType);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public String getId() {
        // This screen supplies no id.
        return null;
    }

    @OnClick(R.id.comprehensive_tv)
    public void choose_comprehensivetype() {
        // Each sort button resets page to 1, so the new order starts from the first page and
        // updateList replaces the list rather than appending to it.
        sortType = 1;
        comprehensive_tv.setTextColor(getResources().getColor(R.color.txt_select));
        popularity_tv.setTextColor(getResources().getColor(R.color.balck_333));
        price_tv.setTextColor(getResources().getColor(R.color.balck_333));
        price_iv.setImageResource(R.drawable.moren_icon);
        page = 1;
        presenter.loadClassList( "", "","1");

    }

    @OnClick(R.id.popularity_tv)
    public void choose_popularitytype() {
        sortType = 4;
        comprehensive_tv.setTextColor(getResources().getColor(R.color.balck_333));
        popularity_tv.setTextColor(getResources().getColor(R.color.txt_select));
        price_tv.setTextColor(getResources().getColor(R.color.balck_333));
        price_iv.setImageResource(R.drawable.moren_icon);
        page = 1;
        presenter.loadClassList( "","","1");
    }

    @OnClick(R.id.price_tv)
    public void choose_price_tvtype() {
        // Tapping price alternates between 2 and 3: from 1 or 4 the first tap gives 2, the next
        // gives 3, then 2 again, and the arrow icon follows each change.
        if (sortType==2) {
            sortType = 3;
            price_iv.setImageResource(R.drawable.shengxu_icon);
        } else {
            sortType = 2;
            price_iv.setImageResource(R.drawable.jiangxu_icon);
        }

        comprehensive_tv.setTextColor(getResources().getColor(R.color.balck_333));
        popularity_tv.setTextColor(getResources().getColor(R.color.balck_333));
        price_tv.setTextColor(getResources().getColor(R.color.txt_select));
        page = 1;
        presenter.loadClassList( "", "","1");
    }

    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.serch_iv_delete)
    public void delete_iv() {
        search_name.setText("");
    }

    @OnClick(R.id.choose_type_iv)
    public void choose_type() {
        if (viewType == 1) {
            choose_type_iv.setImageResource(R.drawable.line_icon);
            viewType = 2;
        } else {
            choose_type_iv.setImageResource(R.drawable.grid_icon);
            viewType = 1;
        }
        // Without an adapter only the icon, viewType, layout manager and padding change.
        if (adapter != null) {
            adapter.setViewType(viewType);
        }
        // A new layout manager is needed because the grid and the list use different manager
        // classes; the adapter is then told to redraw every item after setViewType.
        recyclerView.setLayoutManager(createLayoutManager());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Padding matches initData for the grid and is removed for the list.
        if (viewType==1){
            recyclerView.setPadding(DisplayUtils.toPx(this,12), 0, DisplayUtils.toPx(this,5), 0);
        }else {
            recyclerView.setPadding(0,0, 0, 0);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(OrderInfo orderInfo) {
        // Only an event whose id is 33 closes this screen; other OrderInfo events are ignored
        // here.
        if (orderInfo != null && orderInfo.getId() == 33) {
            ActivityUtils.finishWithSlideOut(this);
        }
    }
    @OnClick(R.id.gotolook_tv)
    public void gotolook_tv(){
        // Both events are posted in this order before the screen closes.
        EventBus.getDefault().post(new OrderInfo(3));
        EventBus.getDefault().post(new OrderInfo(20));
        ActivityUtils.finishWithSlideOut(this);
    }
}
