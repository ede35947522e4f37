/*
 * Shows a tabbed pager of permission entries handed over through the launching Intent, with one
 * MoreInterestFragment page and one custom tab per entry. initData styles the status bar, reads
 * the starting index and the entry list, builds the fragments, attaches the adapter to the
 * ViewPager and SmartTabLayout, then selects the starting page. The permissions list and
 * currentItem are shared by the tab provider, the page listener, resetAllTabs and TabPagerAdapter,
 * so permissions must be filled before any of them runs. The selected look (overlay hidden,
 * #E9D2B5 title) is first applied when the tabs are built and then moved on every page selection.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentPagerAdapter;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IMoreInterestView;
import com.zenmeren.retailers.ui.bean.CustomerPermissionsBean;
import com.zenmeren.retailers.ui.fragment.MoreInterestFragment;
import com.zenmeren.retailers.utils.LogUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.image.ImageLoader;
import app.presenter.MoreInterestPresenter;
import app.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 更多权益
 **/
public class MoreInterestsActivity extends BaseMvpActivity<IMoreInterestView, MoreInterestPresenter> implements IMoreInterestView {

    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.smarttablayout)
    public SmartTabLayout smarttablayout;
    @BindView(R.id.vp_project)
    public ViewPager vp_project;
    /**
     * Index of the tab shown first, read from the "CurrentItem" extra with 0 as default; the tab
     * provider also uses it to decide which tab is drawn selected.
     */
    public int currentItem = 0;
    /**
     * Holds one fragment per permissions entry, in the same order, so an index into fragments,
     * permissions and the tabs refers to the same entry.
     */
    public List<Fragment> fragments=new ArrayList<>();
    @BindView(R.id.popmain)
    public RelativeLayout popmain;
    /**
     * Read from the "customerPermissionsConfigVOList" extra; its order sets the order of tabs and
     * pages.
     */
    public   List<CustomerPermissionsBean.DataBean.CustomerPermissionsConfigVOListBean> permissions;
    public   TabPagerAdapter pagerAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_moreinterest;
    }

    @Override
    public MoreInterestPresenter createPresenter() {
        return new MoreInterestPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    /**
     * Finishes the activity through ActivityUtils.finishWithSlideOut when the back icon is tapped.
     */
    @OnClick({R.id.goback_iv})
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(MoreInterestsActivity.this);
    }


    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(false);
        statusBar.statusBarColor(R.color.colortransparent);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

         // Pads the root down by the status bar height so content starts below the transparent
         // status bar, since fitsSystemWindows is turned off above.
         popmain.setPadding(0, BaseMvpActivity.getStatusBarHeight(MoreInterestsActivity.this), 0, 0);
        currentItem = getIntent().getIntExtra("CurrentItem", 0);

        // The extra is required: the cast is unchecked, and the loop below calls size() on the
        // result.
        permissions = (List<CustomerPermissionsBean.DataBean.CustomerPermissionsConfigVOListBean>) getIntent().getSerializableExtra("customerPermissionsConfigVOList");

        for (int i = 0; i < permissions.size(); i++) {
            // Appending "" turns the title into a String, so a null title becomes the text "null".
            fragments.add(MoreInterestFragment.newInstance(permissions.get(i).getJumpType(), permissions.get(i).getTitle() + "", permissions.get(i).getContentDesc(),permissions.get(i).getJumpUrl()));
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        vp_project.setAdapter(pagerAdapter);
        // The provider is set before setViewPager, because the tab views are built from it when
        // the pager is attached.
        smarttablayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = LayoutInflater.from(MoreInterestsActivity.this).inflate(R.layout.item_tablayout, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.tab_icon);
                View mengceng_view = (View) view.findViewById(R.id.mengceng_view);
                TextView textView = (TextView) view.findViewById(R.id.tab_tv);
                // Tab text comes from the entry title, not from getPageTitle.
                textView.setText(permissions.get(position).getTitle()+"");
                ImageLoader.loadImage(MoreInterestsActivity.this, permissions.get(position).getIconUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, imageView);

                // Only the starting tab gets the selected look here; with CurrentItem 2, tab 2
                // hides its overlay and turns #E9D2B5 while the other tabs keep the layout's
                // defaults.
                if (position == currentItem) {
                    mengceng_view.setVisibility(View.GONE);
                    textView.setTextColor(Color.parseColor("#E9D2B5"));
                }

                return view;
            }
        });

        // Returning true consumes the touches delivered to the strip itself, so its own touch
        // handling does not run on them.
        smarttablayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Attaching the pager builds one tab per adapter page through the provider above.
        smarttablayout.setViewPager(vp_project);
        vp_project.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.log("onPageSelectedposition===" + position);
                // All tabs go back to the unselected look first, so only the newly selected tab
                // ends up highlighted.
                resetAllTabs();
                // The cast requires the root of item_tablayout to be a RelativeLayout.
                RelativeLayout iocnLayout = (RelativeLayout) smarttablayout.getTabAt(position);
                TextView iconTv = (TextView) iocnLayout.findViewById(R.id.tab_tv);
                View mengceng_view = (View) iocnLayout.findViewById(R.id.mengceng_view);
                mengceng_view.setVisibility(View.GONE);
                iconTv.setTextColor(Color.parseColor("#E9D2B5"));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is set so that moving to a nonzero start page can trigger
        // onPageSelected; for index 0 the highlight from the tab provider already marks the first
        // tab.
        vp_project.setCurrentItem(currentItem);
    }

    /**
     * 重置所有选项卡属性值
     */
    public final void resetAllTabs() {

        // permissions.size() equals the tab count, because the tabs come from the adapter, whose
        // pages are the fragments built one per entry. Each tab gets its overlay shown and its
        // title set to #707075.
        for (int i = 0; i < permissions.size(); i++) {
            RelativeLayout iocnLayout = (RelativeLayout) smarttablayout.getTabAt(i);
            TextView iconTv = (TextView) iocnLayout.findViewById(R.id.tab_tv);
            View mengceng_view = (View) iocnLayout.findViewById(R.id.mengceng_view);
            mengceng_view.setVisibility(View.VISIBLE);
            iconTv.setTextColor(Color.parseColor("#707075"));

        }

    }



    /**
     * Serves the fragments list by position; because fragments and permissions have the same
     * length and order, the page count and the titles line up.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter{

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
            // Returns the raw entry title; the custom tab views set their own text, so this is not
            // what the tabs display.
            return permissions.get(position).getTitle();

        }
    }
}
