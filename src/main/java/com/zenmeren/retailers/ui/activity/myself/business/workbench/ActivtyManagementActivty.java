/*
 * Shows a three-tab pager of ActivityManageFragment pages, one for each type code "1", "2" and
 * "3", with tab labels taken from titles at the same index. The tab to open first comes from the
 * "CurrentItem" intent extra. The TabLayout is tied to the ViewPager, so its tabs come from
 * TabPagerAdapter, which reads this activity's fragments and titles lists. The back icon closes
 * the screen with a slide-out. The other bound button opens CommodityManagementNewGroupActivity
 * with a slide animation.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ICommodityManagementView;
import com.zenmeren.retailers.ui.activity.myself.business.fragment.ActivityManageFragment;

import app.event.OrderInfo;
import app.presenter.CommodityManagementPresenter;
import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动管理
 */
public class ActivtyManagementActivty extends BaseMvpActivity<ICommodityManagementView, CommodityManagementPresenter> implements ICommodityManagementView {


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.vp_project)
    public ViewPager vpOrederList;

    @BindView(R.id.back_bg)
    public View back_bg;


    /**
     * Must be set on the pager only after fragments is filled, because getCount reads
     * fragments.size() when asked.
     */
    public TabPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * titles and tabTypes are parallel arrays: index i gives the label and the type code of the
     * same page. The loop in initData runs over titles.length, so tabTypes must be at least as
     * long.
     */
    public String[] titles = {"未开始", "进行中", "已结束"};
    public String[] tabTypes = {"1", "2", "3"};
    /**
     * Page index to open first, starting at zero; for example, an extra of 2 opens the third tab.
     */
    public int currentItem = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_activitymanagement;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle saveInstance) {
        title.setText("活动管理");
        currentItem = getIntent().getIntExtra("CurrentItem", 0);

        // Builds one fragment per title, in order, so the fragment at position i matches titles[i]
        // in getPageTitle.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(ActivityManageFragment.newInstance(tabTypes[i] + ""));
        }

        tablayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vpOrederList.setAdapter(pagerAdapter);
        tablayout.setTabIndicatorFullWidth(false);
        // setupWithViewPager creates one tab per adapter page, labelled by getPageTitle, and keeps
        // the selected tab in step with swipes.
        tablayout.setupWithViewPager(vpOrederList);
        // Runs after setAdapter, because a ViewPager with no adapter does not keep the requested
        // page.
        vpOrederList.setCurrentItem(currentItem);
        // With three pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        vpOrederList.setOffscreenPageLimit(3);


    }


    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @OnClick({R.id.goback_iv, R.id.cancleorder_tv})
    public void onclick(View view) {
        switch (view.getId()) {

            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);

                break;


            case R.id.cancleorder_tv:
                // Skips the launch when isFastClick(1500) returns true, so a quick repeat tap does
                // not start a second screen.
                if (isFastClick(1500)) return;
                Intent intent1 = new Intent(this, CommodityManagementNewGroupActivity.class);
                startActivity(intent1);

                // Called right after startActivity so the new screen slides in from the right
                // while this one slides out.
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(OrderInfo info) {


    }


    /**
     * Non-static inner class that serves the outer activity's fragments and titles. getPageTitle
     * indexes titles by position, so titles must be at least as long as fragments.
     */
    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {

            // Returns a prebuilt instance. FragmentPagerAdapter asks for an item only when the
            // FragmentManager holds no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    @Override
    public CommodityManagementPresenter createPresenter() {
        return new CommodityManagementPresenter();
    }


    @Override
    public void cancelLoadDialog() {

    }

}
