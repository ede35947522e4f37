/*
 * Shows two message tabs in a ViewPager linked to a TabLayout; each tab is a MessageFragment built
 * with id "1" or "2" from the ids array. initData creates the fragments in titles order, attaches
 * TabPagerAdapter, links the tabs to the pager and then selects the page given by the
 * "CurrentItem" extra, which defaults to 0. The adapter reads fragments and titles from the
 * activity.
 */
package com.zenmeren.retailers.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IMessageListView;
import com.zenmeren.retailers.ui.fragment.MessageFragment;

import app.presenter.MessageListPresenter2;
import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseMvpActivity<IMessageListView, MessageListPresenter2> implements IMessageListView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.vp_Message)
    public ViewPager vpMessageList;

    /**
     * Index i holds the fragment for titles[i] and ids[i]; getCount uses this list and
     * getPageTitle uses titles, so the two must stay the same length.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public String[] titles = {"个人消息", "平台公告"};
    public String[] ids = {"1", "2"};
    public TabPagerAdapter pagerAdapter;
    public int currentItem = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("消息");
        // 0 opens the first tab and 1 opens the second.
        currentItem = getIntent().getIntExtra("CurrentItem", 0);
        // The loop is bounded by titles.length but reads ids[i], so ids must be at least as long
        // as titles.
        for (int i = 0; i < titles.length; i++) {
            fragments.add(MessageFragment.newInstance(String.valueOf(ids[i])));
        }
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vpMessageList.setAdapter(pagerAdapter);
        tablayout.setTabIndicatorFullWidth(false);
        // Called after setAdapter so that the tabs are built from the adapter's page titles.
        tablayout.setupWithViewPager(vpMessageList);
        vpMessageList.setCurrentItem(currentItem);

    }

    @Override
    public void initView() {


    }

    @Override
    public int getLayout() {
        return R.layout.activity_messagelist;
    }

    @Override
    public MessageListPresenter2 createPresenter() {
        return new MessageListPresenter2();
    }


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

    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    /**
     * Being an inner class, it reads the enclosing activity's fragments and titles, and getItem
     * returns those prebuilt instances rather than creating new ones.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {


        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }
    }
}
