/*
 * Shows the product-management screen as four tabs over a ViewPager, where each page is a
 * CommodityManageFragment built with the tab ids "1" to "4". The tab opened first comes from the
 * intent extra "CurrentItem", which defaults to 0. The header text opens
 * CommodityManagementNewGroupActivity, and the back icon closes the screen. OrderInfo events
 * received on the main thread with id 49, 50 or 51 show the back_bg overlay (after hiding the
 * keyboard), hide it, or jump to the first tab.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.zenmeren.retailers.ui.activity.myself.business.fragment.CommodityManageFragment;

import app.event.OrderInfo;
import app.presenter.CommodityManagementPresenter;
import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityManagementActivty extends BaseMvpActivity<ICommodityManagementView, CommodityManagementPresenter>
        implements ICommodityManagementView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.tablayout)
    public TabLayout tablayout;
    @BindView(R.id.vp_project)
    public ViewPager vpOrederList;
    @BindView(R.id.back_bg)
    public View back_bg;
    @BindView(R.id.popmain)
    public View rootView;
    public CommodityPagerAdapter pagerAdapter;
    /**
     * tabTitles, tabIds and fragments are parallel by index, so page i has the title tabTitles[i]
     * and was built with tabIds[i]. Adding a tab means extending both arrays equally.
     */
    public String[] tabTitles = new String[]{"在售", "仓库", "审核", "回收站"};
    public String[] tabIds = new String[]{"1", "2", "3", "4"};
    public List<Fragment> fragments = new ArrayList<>();
    public int currentItem = 0;
    @Override
    public int getLayout() {
        return R.layout.activity_commoditymanagement;
    }

    @Override
    public CommodityManagementPresenter createPresenter() {
        return new CommodityManagementPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void cancelLoadDialog() {
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("商品管理");
        cancleorder_tv.setVisibility(View.VISIBLE);
        cancleorder_tv.setText("分组");
        currentItem = getIntent().getIntExtra("CurrentItem", 0);

        // One fragment is created per title. If tabIds were shorter than tabTitles, this loop
        // would go past its end.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(CommodityManageFragment.newInstance("" + tabIds[i]));
        }
        // Fixed mode gives every tab an equal share of the width, which suits four short labels.
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new CommodityPagerAdapter(getSupportFragmentManager());
        vpOrederList.setAdapter(pagerAdapter);
        tablayout.setTabIndicatorFullWidth(false);
        // The tabs take their labels from getPageTitle, so this call needs the adapter to be set
        // first, as it is just above.
        tablayout.setupWithViewPager(vpOrederList);
        vpOrederList.setCurrentItem(currentItem);
        // A limit of 4 covers all three other pages, so every fragment stays alive while the user
        // switches tabs.
        vpOrederList.setOffscreenPageLimit(4);
    }
    @OnClick({R.id.cancleorder_tv, R.id.back_bg, R.id.goback_iv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.cancleorder_tv: {
                // The group screen opens only when isFastClick(1500) is false, which ignores taps
                // that come too soon after an earlier one.
                if (!isFastClick(1500)) {
                    startActivity(new Intent(this, CommodityManagementNewGroupActivity.class));
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            }
            break;
            case R.id.goback_iv: {
                ActivityUtils.finishWithSlideOut(this);
            }
            break;
        }
    }

    /**
     * Pages and titles are served from the activity's fragments list and tabTitles array, so both
     * must be filled before this adapter is set on the pager.
     */
    public class CommodityPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public CommodityPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

        }

        // item at position
        @Override
        public Fragment getItem(int i) {

            return fragments.get(i);
        }

        // item count
        @Override
        public int getCount() {
            return fragments.size();
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {

            return tabTitles[position];
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo message) {
        // A null message matches no branch and is ignored. Ids other than 49, 50 and 51 are
        // ignored as well.
        if (message != null && message.getId() == 49) {
            //show bg
            hideSoftKeyboard();
            back_bg.setVisibility(View.VISIBLE);
        } else if (message != null && message.getId() == 50) {
            //hide bg
            back_bg.setVisibility(View.GONE);
        } else if (message != null && message.getId() == 51) {
            //强制切换到第一个item
            vpOrederList.setCurrentItem(0);

        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the focused view and its window
        // token are still available.
        hideSoftKeyboard();
        super.onDestroy();
    }
    public final void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the input method is not active or when nothing has focus, which
        // avoids a null window token.
        if (inputMethodManager.isActive()
                && getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
