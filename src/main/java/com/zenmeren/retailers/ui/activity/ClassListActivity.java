/*
 * Shows a paged, sortable list of items from ClassListPresenter, either as a two-column staggered
 * grid or as a single-column list. The presenter reads its request inputs back from this view
 * through getPage, getId and getType, and reports back through ClassListSuccess or ClassListFail.
 * Which presenter load method runs depends only on whether the "from" extra equals "home". The
 * sort buttons and pull-to-refresh reset page to 1 before requesting, and load-more raises it, so
 * updateList either replaces the shown rows or appends to them. An OrderInfo event with id 33
 * delivered to onMessageEvent closes the screen.
 */
package com.zenmeren.retailers.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassListActivity extends BaseMvpActivity<IClassListView, ClassListPresenter> implements IClassListView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.comprehensive_tv)
    public TextView comprehensive_tv;//综合
    @BindView(R.id.popularity_tv)
    public TextView popularity_tv;//人气


    @BindView(R.id.price_tv)
    public TextView price_tv;//价格
    @BindView(R.id.gotolook_tv)
    public TextView gotolook_tv;//去看看
    @BindView(R.id.goback_iv)
    public ImageView backIv;

    @BindView(R.id.price_iv)
    public ImageView price_iv;

    @BindView(R.id.choose_type_iv)
    public ImageView choose_type_iv;

    @BindView(R.id.recyclerView_classlist)
    public RecyclerView recyclerView;

    @BindView(R.id.classsmartRefreshLayout)
    public SmartRefreshLayout classsmartRefreshLayout;

    @BindView(R.id.no_shangpinlist_ll)
    public LinearLayout no_shangpinlist_ll;

    /**
     * 1-based page of the latest request. Sort changes and pull-to-refresh reset it to 1 before
     * requesting; load-more raises it first, so getPage() already reports the next page, and
     * lowers it again if that load fails.
     */
    public int page = 1;
    public ClassListAdapter adapter;
    /**
     * Becomes the adapter's data once the adapter exists. Once it has a list, later loads refill
     * this same object in place rather than replacing it.
     */
    public MainListBean.DataBean listData;
    /**
     * Taken from the "id" intent extra and handed to the presenter through getId.
     */
    public String itemId;
    /**
     * Position of the last row before an append; updateList starts the inserted range one past it.
     */
    public int lastIndex;
    /**
     * When equal to "home", loads go through loadClassList(category, label, searchType); any other
     * value, null included, selects loadClassListById.
     */
    public String from;
    public String category;
    public String label;
    public String searchType;

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public String getKeyword() {
        //暂时无用
        return null;
    }

    /**
     * Sends sortType as text, so a sortType of 4 becomes "4".
     */
    @Override
    public String getType() {
        return sortType+"";
    }

    @Override
    public int getLayout() {
        return R.layout.activity_classlist;
    }

    @Override
    public void initView() {
        title.setText("分类");
    }


    /**
     * Value 1 uses the two-column staggered grid with side padding; value 2 uses a single-column
     * linear list with no padding.
     */
    public int layoutType = 1;//默认1 平铺的
    /**
     * comprehensive_tv sets 1 and popularity_tv sets 4; price_tv alternates between 2 and 3.
     */
    public int sortType=1;//默认为1

    /**
     * Load-more is switched off once data.pages equals page, for example on page 3 of 3; a null
     * result leaves it switched on. A non-empty list goes to updateList and hides the empty view.
     * An empty or null result changes the screen only on page 1, where old rows are cleared and
     * the empty view is shown; on a later page it leaves the list as it was.
     */
    @Override
    public void ClassListSuccess(MainListBean.DataBean data) {
        if (data!=null&&data.pages==page) {
            classsmartRefreshLayout.setEnableLoadMore(false);
        } else {
            classsmartRefreshLayout.setEnableLoadMore(true);
        }
        if (data!=null&&data.list!=null&&data.list.size()>0) {
            updateList(data);
            no_shangpinlist_ll.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                if (null!=listData&&listData.list != null && listData.list.size() > 0) {
                    listData.list.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                no_shangpinlist_ll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Undoes the raise that load-more made before its request, so the next load-more asks for the
     * same page again; page never drops below 1 here.
     */
    @Override
    public void ClassListFail() {
        if (page > 1) {
            page--;
        }
    }

    /**
     * On page 1 the new rows replace the list contents in place, or bean becomes listData the
     * first time, and the whole adapter is refreshed. On later pages the rows are appended and
     * only the new range is announced: with 20 rows shown, lastIndex is 19, so a 10-row page is
     * inserted at positions 20 to 29. The adapter is created on the first data with the current
     * layoutType. ClassListSuccess only calls this with a non-empty bean.list.
     */
    public final void updateList(MainListBean.DataBean bean) {
        if (page == 1) {
            if (listData != null && listData.list != null) {
                listData.list.clear();
                listData.list.addAll(bean.list);
            } else {
                listData = bean;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new ClassListAdapter(this, listData, layoutType);
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (listData != null && listData.list != null) {
                // Read before addAll so that it points at the old last row.
                lastIndex = listData.list.size() - 1;
                listData.list.addAll(bean.list);
            } else {
                listData = bean;
            }
            if (adapter != null) {
                adapter.notifyItemRangeInserted(lastIndex + 1, bean.list.size());
            } else {
                adapter = new ClassListAdapter(this, listData, layoutType);
                recyclerView.setAdapter(adapter);
            }
        }
    }


    /**
     * loadDialog comes from the base activity.
     */
    @Override
    public Dialog getLoadDialog() {
        return this.loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public ClassListPresenter createPresenter() {
        return new ClassListPresenter();
    }

    @OnClick(R.id.goback_iv)
    public void gobakc() {

        ActivityUtils.finishWithSlideOut(this);
    }

    /**
     * Padding is applied only in grid mode and matches initData. setViewType followed by a full
     * refresh rebinds the rows already shown with the new item layout.
     */
    @OnClick(R.id.choose_type_iv)
    public void choose_type() {
        if (layoutType == 1) {
            choose_type_iv.setImageResource(R.drawable.line_icon);
            layoutType = 2;
        } else {
            choose_type_iv.setImageResource(R.drawable.grid_icon);
            layoutType = 1;
        }

        // With no adapter yet, the adapter picks up layoutType when it is created.
        recyclerView.setLayoutManager(createLayoutManager());
        if(layoutType==1){
            recyclerView.setPadding(DisplayUtils.toPx(this,12.0F),0,DisplayUtils.toPx(this,5.0F),0);
        }else{
            recyclerView.setPadding(0,0,0,0);
        }
        if (adapter != null) {
            adapter.setViewType(layoutType);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Highlights this label, resets the price arrow to its default icon and reloads from page 1,
     * so the result goes through the replace path of updateList.
     */
    @OnClick(R.id.comprehensive_tv)
    public void choose_comprehensivetype() {
        sortType=1;
        comprehensive_tv.setTextColor(getResources().getColor(R.color.txt_select));
        popularity_tv.setTextColor(getResources().getColor(R.color.balck_333));
        price_tv.setTextColor(getResources().getColor(R.color.balck_333));
        price_iv.setImageResource(R.drawable.moren_icon);

        page = 1;
        if("home".equals(from)){
            presenter.loadClassList(category,label,searchType);

        }else{
            presenter.loadClassListById();

        }


    }

    /**
     * Works like choose_comprehensivetype but uses sortType 4.
     */
    @OnClick(R.id.popularity_tv)
    public void choose_popularitytype() {
        sortType=4;
        comprehensive_tv.setTextColor(getResources().getColor(R.color.balck_333));
        popularity_tv.setTextColor(getResources().getColor(R.color.txt_select));
        price_tv.setTextColor(getResources().getColor(R.color.balck_333));
        price_iv.setImageResource(R.drawable.moren_icon);

        page = 1;
        if("home".equals(from)){
            presenter.loadClassList(category,label,searchType);

        }else{
            presenter.loadClassListById();

        }
    }

    /**
     * A tap while sortType is 2 switches to 3 with the shengxu icon. A tap from any other sort
     * gives 2 with the jiangxu icon, so repeated taps alternate between the two.
     */
    @OnClick(R.id.price_tv)
    public void choose_price_tvtype() {
        if(sortType==2){
            sortType=3;
            price_iv.setImageResource(R.drawable.shengxu_icon);
        }else{
            sortType=2;
            price_iv.setImageResource(R.drawable.jiangxu_icon);
        }

        comprehensive_tv.setTextColor(getResources().getColor(R.color.balck_333));
        popularity_tv.setTextColor(getResources().getColor(R.color.balck_333));
        price_tv.setTextColor(getResources().getColor(R.color.txt_select));

        page = 1;
        if("home".equals(from)){
            presenter.loadClassList(category,label,searchType);

        }else{
            presenter.loadClassListById();

        }
    }

    /**
     * Posts OrderInfo id 3 on the default EventBus before finishing; this screen's own handler
     * reacts only to id 33.
     */
    @OnClick(R.id.gotolook_tv)
    public void gotolook_tv() {

        EventBus.getDefault().post(new OrderInfo(3));
        ActivityUtils.finishWithSlideOut(this);
    }


    /**
     * Reads the intent extras, wires the refresh and load-more listeners and sets up the
     * RecyclerView. It then makes the first request while page still holds its initial value of 1.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        itemId = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        category = getIntent().getStringExtra("categoryId");
        label = getIntent().getStringExtra("labelId");
        searchType = getIntent().getStringExtra("searchType");
        classsmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                page = 1;
                if("home".equals(from)){
                    presenter.loadClassList(category,label,searchType);

                }else{
                    presenter.loadClassListById();

                }
                // The spinner stops after a fixed 400 ms rather than when the response arrives;
                // the rows change whenever ClassListSuccess runs.
                refreshlayout.finishRefresh(400);


            }
        });
        classsmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so that getPage already reports the next page;
                // ClassListFail lowers it again if the load fails.
                page++;
                if("home".equals(from)){
                    presenter.loadClassList(category,label,searchType);

                }else{
                    presenter.loadClassListById();

                }
                // As with refresh, the footer closes after a fixed 100 ms, independent of the
                // response.
                refreshlayout.finishLoadMore(100);

            }
        });


        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    // Clearing the animator turns off item animations entirely, including for the range inserts
    // that appends announce.
    recyclerView.setItemAnimator(null);
    // Starts with grid padding because layoutType begins at 1.
    recyclerView.setPadding(DisplayUtils.toPx(this,12.0F),0,DisplayUtils.toPx(this,5.0F),0);
        recyclerView.setLayoutManager(createLayoutManager());
        //自动进行请求分类列表
        if("home".equals(from)){
            presenter.loadClassList(category,label,searchType);

        }else{
            presenter.loadClassListById();

        }
    }

    /**
     * For layoutType 1 it returns a two-span vertical FullyStaggeredGridLayoutManager with
     * GAP_HANDLING_NONE, so StaggeredGridLayoutManager does not move items between columns to
     * close gaps. Any other value gives a vertical LinearLayoutManager. Each call returns a new
     * instance, which choose_type relies on when it switches mode.
     */
    public final RecyclerView.LayoutManager createLayoutManager() {
        if (layoutType == 1) {
            StaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            return layoutManager;
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            return layoutManager;
        }
    }


    /**
     * Runs on the main thread. A null event and any id other than 33 are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        if (null != orderInfo) {
            switch (orderInfo.getId()) {
                case 33:
                    ActivityUtils.finishWithSlideOut(this);
                    break;

            }
        }

    }
}
