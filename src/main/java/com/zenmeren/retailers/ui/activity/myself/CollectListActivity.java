/*
 * Shows the user's saved favorites as two swipeable tabs, products and stores, each backed by its
 * own fragment in a ViewPager. setupTabs builds the two fragments, passes them with the tab titles
 * to a pager adapter and links the TabLayout to the pager, so tapping a tab and swiping select the
 * same page. The header's text action then asks the fragment matching the selected tab to show its
 * clear dialog. That only works after setupTabs has run, because until then both fragment fields
 * are null.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.ui.fragment.CollectListProductFragment;
import com.zenmeren.retailers.ui.fragment.CollectListStoreFragment;

import app.presenter.CollectListPresenter;
import app.ui.adapter.PagerFragmentAdapter;
import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends BaseMvpActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;
    @BindView(R.id.collect_tablayout)
    public TabLayout tablayout;
    @BindView(R.id.collect_live_vp)
    public ViewPager viewPager;

    public CollectListProductFragment productFragment;
    public CollectListStoreFragment storeFragment;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Order must match fragments: index 0 "products" pairs with productFragment, index 1 "stores"
     * with storeFragment.
     */
    public String[] tabTitles = new String[]{"商品", "店铺"};

    @OnClick(R.id.cancleorder_tv)
    public void cancleorder_tv() {
        // The selected tab position doubles as the page index, 0 for products and 1 for stores; if
        // no tab is selected, TabLayout returns -1 and neither branch runs.
        if(tablayout.getSelectedTabPosition() == 0){
            productFragment.showClearDialog();
        }else if(tablayout.getSelectedTabPosition() == 1){
            storeFragment.showClearDialog();
        }

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
    }

    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public CollectListPresenter createPresenter() {
        return new CollectListPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_collectlist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("我的收藏");
        cancleorder_tv.setText("清空失效收藏");
        // The action is labelled "clear expired favorites", and its click goes to
        // cancleorder_tv().
        cancleorder_tv.setVisibility(View.VISIBLE);
    }


    @Override
    public void initView() {

        setupTabs();
    }

    public final void setupTabs() {

        tablayout.setTabMode(TabLayout.MODE_FIXED);

        tablayout.setTabIndicatorFullWidth(false);
        //设置TabLayout
        productFragment = new CollectListProductFragment();
        storeFragment = new CollectListStoreFragment();
        // Insertion order fixes page positions: product at 0 and store at 1, matching tabTitles
        // and the position checks in cancleorder_tv.
        fragments.add(productFragment);
        fragments.add(storeFragment);

        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);


        tablayout.setTabIndicatorFullWidth(false);
        // Creates one tab per adapter page, labelled from the adapter's page titles, and keeps tab
        // selection and pager position in sync in both directions.
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

    }

}
