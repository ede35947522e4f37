/*
 * Shows a two-pane category browser: a left list of groups and a right three-column grid with the
 * selected group's articles and their children. onLazyLoad asks the presenter's loadNavigate for
 * data, and the result arrives in navigateListSuccess. That method stores the groups, flattens
 * group 0 into articleList, and builds both adapters. Tapping a left item rebuilds articleList
 * from that group and refreshes the right grid. The top bar opens the search screen.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.SimpleRecyclerAdapter;
import com.zenmeren.retailers.mvp.view.FragmentClassView;
import com.zenmeren.retailers.ui.activity.SearchActivity;
import com.zenmeren.retailers.ui.adapter.ClassRightAdapter;
import com.zenmeren.retailers.ui.bean.NavigateBean;

import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseMvpFragment;
import app.presenter.NavigatePresenter;
import app.ui.adapter.SearchSortAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassIficationFragment extends BaseMvpFragment<FragmentClassView, NavigatePresenter> implements FragmentClassView {
    @BindView(R.id.popmain)
    public RelativeLayout popmain;

    public LinearLayout topbarLayout;

    public RecyclerView leftRecycler;
    public RecyclerView rightRecycler;

    public SearchSortAdapter leftAdapter;
    public ClassRightAdapter rightAdapter;

    /**
     * groupList holds the groups from the last successful load. articleList is the flat right-hand
     * list, where each header entry is followed by its child entries.
     */
    public List<NavigateBean.DataBean> groupList =new ArrayList<>();
    public List<NavigateBean.DataBean.ArticlesBean> articleList = new ArrayList<>();

    public ClassIficationFragment() {
        new HashMap<>();
    }

    @Override
    public void initView() {
        topbarLayout = rootView.findViewById(R.id.topbar_ll);
        topbarLayout.setOnClickListener(this);

        leftRecycler = rootView.findViewById(R.id.rv_sort_left);
        rightRecycler = rootView.findViewById(R.id.rv_sort_right);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Data is fetched only while no groups are held. Returning after a non-empty load does not
        // refetch, but an empty result leaves groupList empty, so the next lazy load tries again.
        if (groupList.size() == 0){
            presenter.loadNavigate();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar immersionBarHelper = ImmersionBar.with(this);
        // With fitsSystemWindows off, the content draws under the status bar, which is why popmain
        // is padded by the status bar height below. The white bar gets dark icons so they stay
        // visible.
        immersionBarHelper.fitsSystemWindows(false);
        immersionBarHelper.statusBarColor(R.color.colorWhite);
        immersionBarHelper.statusBarDarkFont(true);
        immersionBarHelper.init();

        popmain.setPadding(0,BaseMvpFragment.getStatusBarHeight(getActivity()),0,0);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_class;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses the dialog only when one exists and is currently showing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.topbar_ll:
                // The transition override comes after startActivity so that it applies to this
                // launch of the search screen.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
        }

    }

    @Override
    public NavigatePresenter createPresenter() {
        return new NavigatePresenter();
    }

    @Override
    public void navigateListSuccess(final List<NavigateBean.DataBean> dataList) {
        // groupList is cleared and refilled rather than replaced.
        groupList.clear();
        groupList.addAll(dataList);

        // The first build always uses group 0. With no groups, the lists are left empty and the
        // screen waits for a later load.
        articleList.clear();
        if (dataList.isEmpty()) {
            if (leftAdapter != null) {
                leftAdapter.notifyDataSetChanged();
            }
            if (rightAdapter != null) {
                rightAdapter.notifyDataSetChanged();
            }
            return;
        }

        // Flattens group 0. Each article becomes a header entry (viewType 0, position 0) followed
        // by one entry per child (viewType 1, position -1) that carries the child's title, image
        // URL and id. For example, article A with 2 children and article B with 1 child give A,
        // a1, a2, B, b1.
        for (int i=0; i<dataList.get(0).getArticles().size(); i++) {
            NavigateBean.DataBean.ArticlesBean articlesBean = new NavigateBean.DataBean.ArticlesBean(true, dataList.get(0).getArticles().get(i).name);
            articlesBean.position = 0;
            articlesBean.viewType = 0;
            articlesBean.setTitle(dataList.get(0).getArticles().get(i).name);
            articleList.add(articlesBean);

          for (int j=0;j < dataList.get(0).getArticles().get(i).children.size(); j++){
              NavigateBean.DataBean.ArticlesBean subArticlesBean = new NavigateBean.DataBean.ArticlesBean(false,dataList.get(0).getArticles().get(i).children.get(j).name);
              subArticlesBean.position = -1;
              subArticlesBean.viewType = 1;
              subArticlesBean.setTitle(dataList.get(0).getArticles().get(i).children.get(j).name);
              subArticlesBean.setImgUrl(dataList.get(0).getArticles().get(i).children.get(j).imgUrl);
              subArticlesBean.setId(dataList.get(0).getArticles().get(i).children.get(j).id);
              articleList.add(subArticlesBean);
          }
        }

        // Every successful load builds a fresh left adapter and click listener. Change animations
        // are turned off on the left list, so an item redrawn for a new selection skips the change
        // cross-fade.
        leftRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) leftRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter = new SearchSortAdapter();
        leftAdapter.setData(groupList);
        leftRecycler.setAdapter(leftAdapter);

        // The listener indexes the dataList passed to this call, so a click position must be valid
        // in that list, which groupList mirrors.
        leftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NavigateBean.DataBean>() {
            @Override
            public void onItemClick(NavigateBean.DataBean data, int position) {
                // Rebuild the right-hand list from the selected group.
                if (articleList !=null ){
                    articleList.clear();

                    // Same flattening as the first build, except that header entries record the
                    // selected group index as their position.
                    for (int i=0; i<dataList.get(position).getArticles().size(); i++) {
                        NavigateBean.DataBean.ArticlesBean articlesBean = new NavigateBean.DataBean.ArticlesBean(true, dataList.get(position).getArticles().get(i).name);
                        articlesBean.position = position;
                        articlesBean.viewType = 0;
                        articlesBean.setTitle(dataList.get(position).getArticles().get(i).name);

                        articleList.add(articlesBean);
                        for (int j=0;j < dataList.get(position).getArticles().get(i).children.size(); j++){
                            NavigateBean.DataBean.ArticlesBean subArticlesBean = new NavigateBean.DataBean.ArticlesBean(false,dataList.get(position).getArticles().get(i).children.get(j).name);
                            subArticlesBean.position = -1;
                            subArticlesBean.viewType = 1;
                            subArticlesBean.setTitle(dataList.get(position).getArticles().get(i).children.get(j).name);
                            subArticlesBean.setImgUrl(dataList.get(position).getArticles().get(i).children.get(j).imgUrl);
                            subArticlesBean.setId(dataList.get(position).getArticles().get(i).children.get(j).id);
                            articleList.add(subArticlesBean);
                        }
                    }
                }

                // Normally the adapter set up below already exists and only needs a refresh.
                // Otherwise one is created on articleList.
                if (rightAdapter != null) {
                    rightAdapter.notifyDataSetChanged();
                } else {
                    rightAdapter = new ClassRightAdapter(getActivity(),articleList);
                    rightRecycler.setAdapter(rightAdapter);
                }
                // The selection highlight moves only after the right-hand list has been rebuilt.
                leftAdapter.setSelectedPosition(position);
            }
        });


        // The span lookup reads articleList by adapter position. Headers take all three columns
        // and children take one cell each, so a header with 7 children is followed by rows of 3, 3
        // and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header items span the full row.
                if (articleList.get(position).viewType == 0) {
                    return 3;
                } else {
                    return 1;
                }

            }
        });

        rightRecycler.setLayoutManager(gridLayoutManager);
        rightAdapter = new ClassRightAdapter(getActivity(),articleList);
        rightRecycler.setAdapter(rightAdapter);

        // Group 0 is marked selected to match the content built above.
        leftAdapter.setSelectedPosition(0);
    }

    @Override
    public void navigateListFail() {

    }
}
