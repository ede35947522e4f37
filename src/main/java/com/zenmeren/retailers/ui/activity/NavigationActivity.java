/*
 * Runs a three-page swipe-through intro and then hands over to MainActivity. onCreate binds the
 * enter button, builds the pages in initView and gives them to the ViewPager through the inner
 * adapter, which serves the same view objects by position. Reaching the last page shows the enter
 * button and schedules openMain to run after 3000 ms. Leaving that page, tapping enter or
 * destroying the activity cancels the pending run, so MainActivity is not started from a page the
 * user has left or after this screen is gone.
 */
package com.zenmeren.retailers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;

import com.gyf.immersionbar.ImmersionBar;

import app.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends AppCompatActivity {

    @BindView(R.id.enter)
    public LinearLayout enter;

    public ViewPager viewPager;
    public List<View> views;
    /**
     * The array order sets the page order, and the index 2 tested in onPageSelected is the last
     * index of this three-entry array, so the two must change together.
     */
    public int[] layoutIds = new int[]{R.layout.navigation_pager1,
            R.layout.navigation_pager2,
            R.layout.navigation_pager3};
    public List<String> titles;

    private final Handler handler = new Handler();
    /**
     * One shared Runnable instance is needed because removeCallbacks matches by reference; a new
     * lambda at each call site could not cancel the scheduled one.
     */
    private final Runnable openMain = () -> {
        Intent intent = new Intent(NavigationActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        ActivityUtils.finishWithSlideOut(NavigationActivity.this);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // statusBarDarkFont(false) asks for light status-bar text; the settings take effect only
        // when init() runs after them.
        ImmersionBar m=ImmersionBar.with(this);
        m.statusBarDarkFont(false);
        m.init();
        // Binding must follow setContentView so R.id.enter exists; it fills the enter field that
        // onPageSelected shows and hides.
        ButterKnife.bind(this);
        // initView has to run before the adapter is used, because getCount and instantiateItem
        // read the views list it fills.
        initView();
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                // Cancelling first keeps at most one run pending: select page 2, swipe to page 1
                // after two seconds (cancelled), return to page 2 and a fresh 3000 ms wait starts
                // rather than a second run being stacked.
                handler.removeCallbacks(openMain);
                if (i==2) {
                    enter.setVisibility(View.VISIBLE);
                    handler.postDelayed(openMain, 3000);
                }else {
                    enter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    @Override
    public void onDestroy() {
        // Without this, a run scheduled on the last page could still start MainActivity after the
        // activity is destroyed.
        handler.removeCallbacks(openMain);
        super.onDestroy();
    }

    public final void initView() {
        viewPager = findViewById(R.id.viewpager);
        LayoutInflater inflater = getLayoutInflater();
        views = new ArrayList<>();
        for (int i = 0; i < layoutIds.length; i++) {
            // Each page is inflated once with no parent and kept for the activity's lifetime; the
            // adapter re-adds these same instances instead of inflating again.
            views.add(inflater.inflate(layoutIds[i], null));
        }
    }

    /**
     * Uses each page view as its own key: instantiateItem adds and returns the view,
     * isViewFromObject compares by identity, and destroyItem removes the view stored at that
     * position.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @OnClick({R.id.enter})
    public void enter(){
        // Stops the timer so openMain cannot start MainActivity a second time after this tap has
        // already done so.
        handler.removeCallbacks(openMain);
        Intent intent = new Intent(NavigationActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        // Finishing is delayed 500 ms on a new Handler, after the new activity and its transition
        // have been started.
        new Handler().postDelayed(() -> ActivityUtils.finishWithSlideOut(NavigationActivity.this), 500);
    }
}
