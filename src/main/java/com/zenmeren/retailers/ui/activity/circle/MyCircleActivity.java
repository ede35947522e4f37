/*
 * Shows the user's circle page: a header with avatar, background image and like and comment
 * totals, above two tabs of MyCircleFragment. initData requests the header data, builds the
 * fragments and pager and styles the status bar. The presenter reports back through
 * getCircleOtherInfoSuccess, which fills the header and rewrites the tab titles with counts.
 * Tapping the like or comment totals opens CommentZanActivity with type "1" or "2". tabTitles and
 * tabTypes are parallel arrays, and the length of tabTitles sets the number of tabs.
 */
package com.zenmeren.retailers.ui.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IMyCircleView;
import com.zenmeren.retailers.ui.bean.CircleOtherBean;
import com.zenmeren.retailers.ui.fragment.MyCircleFragment;
import com.zenmeren.retailers.widget.RoundCornerImageView;

import com.gyf.immersionbar.ImmersionBar;
import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.MyCirclePresenter;
import app.util.ActivityUtils;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCircleActivity extends BaseMvpActivity<IMyCircleView, MyCirclePresenter> implements IMyCircleView {
    @BindView(R.id.vp_Circle)
    public ViewPager vp_CircleList;

    @BindView(R.id.xTablayout)
    public XTabLayout xTablayout;

    /**
     * Filled once in initData; index i holds the fragment for tabTitles[i] and tabTypes[i].
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Titles start with zero counts and are overwritten in place once the presenter reports real
     * ones.
     */
    public String[] tabTitles = {"喜欢(0)", "分享(0)"};
    public String[] tabTypes = {"1", "2"};

    public int currentTab = 0;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.bg_iv)
    public ImageView bg_iv;
    @BindView(R.id.zan_num_tv)
    public TextView zan_num_tv;
    @BindView(R.id.comment_num_tv)
    public TextView comment_num_tv;
    @BindView(R.id.touxiang_iv)
    public RoundCornerImageView touxiang_iv;
    @BindView(R.id.popmain)
    public RelativeLayout popmain;
    @BindView(R.id.zan_ll)
    public LinearLayout zan_ll;
    @BindView(R.id.comment_ll)
    public LinearLayout comment_ll;
    public MyCirclePagerAdapter pagerAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.loadCircleOther();
        ImageLoader.loadImage(MyCircleActivity.this, SpUtils.getString("headImgUrl"), R.drawable.touxiang, R.drawable.touxiang, touxiang_iv);
        // One fragment per title, using the type at the same index, so tabTypes must be at least
        // as long as tabTitles.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(MyCircleFragment.newInstance(tabTypes[i] + ""));
        }
        pagerAdapter = new MyCirclePagerAdapter(getSupportFragmentManager());
        vp_CircleList.setAdapter(pagerAdapter);
        // Two displayed tabs matches the two entries in tabTitles.
        xTablayout.setxTabDisplayNum(2);
        xTablayout.setupWithViewPager(vp_CircleList);
        vp_CircleList.setCurrentItem(currentTab);

        // Light status-bar text on a transparent bar, with fitsSystemWindows keeping the content
        // clear of the bar.
        ImmersionBar barHelper = ImmersionBar.with(this);
        barHelper.statusBarDarkFont(false);
        barHelper.statusBarColor(R.color.colortransparent);
        barHelper.fitsSystemWindows(true);
        barHelper.init();

    }

    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(MyCircleActivity.this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mycircle;
    }

    public class MyCirclePagerAdapter extends FragmentPagerAdapter {

        public MyCirclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for a page whose fragment it has not already
            // added, so the instances in this list are the ones shown.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the live array, so after getCircleOtherInfoSuccess rewrites it,
            // notifyDataSetChanged lets the tabs pick up the new counts.
            return tabTitles[position];
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, in addition to the request in initData, but only when a non-empty
        // token is stored.
        if (SpUtils.getString("token").length() > 0) {
            presenter.loadCircleOther();
            // Posts OrderInfo with code 45 to the default EventBus; this activity's own subscriber
            // ignores it.
            EventBus.getDefault().post(new OrderInfo(45));
        }
    }

    @Override
    public void getCircleOtherInfoSuccess(CircleOtherBean.DataBean dataBean) {
        if (dataBean != null) {
            // Passing 0 for both drawables means no placeholder or error image is set for the
            // background.
            ImageLoader.loadImage(MyCircleActivity.this, dataBean.getImg().getMainImage(), 0, 0, bg_iv);
            zan_num_tv.setText(dataBean.getCount().getLikeCount() + "");
            comment_num_tv.setText(dataBean.getCount().getCommentCount() + "");
            // With a like-content count of 7, the first tab reads "喜欢(7)"; the share count fills
            // the second title the same way.
            tabTitles[0] = "喜欢(" + dataBean.getCount().getLikeContentCount() + ")";
            tabTitles[1] = "分享(" + dataBean.getCount().getShareContentCount() + ")";
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getCircleOtherInfoFail() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public MyCirclePresenter createPresenter() {
        return new MyCirclePresenter();
    }

    @OnClick(R.id.zan_ll)
    public void zan_ll() {
        Intent intent = new Intent(this, CommentZanActivity.class);
        // Type "1" selects the likes branch in CommentZanActivity; "2" below falls to its comments
        // branch.
        intent.putExtra("type", "1");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @OnClick(R.id.comment_ll)
    public void comment_ll() {
        Intent intent = new Intent(this, CommentZanActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }
}
