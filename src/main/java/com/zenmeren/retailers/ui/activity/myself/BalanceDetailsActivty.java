/*
 * Shows either an account balance screen or an N币 screen, chosen in initData by the intent extra
 * "type": "1" selects balance, and any other value, including a missing one, selects N币. initData
 * fills the fragment list with two detail fragments, hands it to the inner pager adapter and links
 * the tab bar to the pager. refreshHeader then paints the header from values read through SpUtils.
 * Pull-to-refresh and load-more do not load anything here; they post OrderInfo events on the
 * default EventBus, and refresh also repaints the header. The question icon opens an explanation
 * popup over the back_bg view, and the type field steers the header, popup layout, page titles and
 * event codes.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.zenmeren.retailers.mvp.view.IBalanceDetailsView;
import com.zenmeren.retailers.ui.fragment.BalanceDeatilsFragment;
import com.zenmeren.retailers.ui.fragment.IntegralDeatilsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.event.OrderInfo;
import app.presenter.BalanceDetailsPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
余额和牛币
 */
public class BalanceDetailsActivty extends BaseMvpActivity<IBalanceDetailsView, BalanceDetailsPresenter> implements IBalanceDetailsView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recordedAmount_title)
    TextView recordedAmount_title;
    @BindView(R.id.totalAmount_title)
    TextView totalAmount_title;
    @BindView(R.id.balance_tv)
    TextView balance_tv;
    @BindView(R.id.totalAmount_tv)
    TextView totalAmount_tv;
    @BindView(R.id.recordedAmount_tv)
    TextView recordedAmount_tv;

    @BindView(R.id.currentAmount_title)
    TextView currentAmount_title;//N币或余额


    @BindView(R.id.bg_rl)
    RelativeLayout bg_rl;//背景
    @BindView(R.id.goback_iv)
    ImageView goback_iv;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_balance)
    ViewPager vp_balance;
    @BindView(R.id.wenhao_iv)
    ImageView wenhao_iv;
    @BindView(R.id.back_bg)
    View back_bg;

    /**
     * Built in initData and serves the fragments list, so it may only be attached to the pager
     * after that list has been filled.
     */
    DetailsPagerAdapter pagerAdapter;

    /**
     * Filled once in initData with two fragments; the adapter's count and items come straight from
     * it, and index i pairs with tabIds[i] and the page title at i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    //收入明细 支出明细
    private String[] incomeTitles = new String[]{"收入明细", "支出明细"};
    /**
     * Titles used when type is not "1"; both title arrays hold two entries, matching the two
     * fragments, so getPageTitle stays in range for either array.
     */
    private String[] currencyTitles = new String[]{"N币明细", "N币支出"};
    /**
     * Passed to each fragment by position: tab 0 (收入明细 or N币明细) gets "2" and tab 1 gets "1".
     */
    private String[] tabIds = new String[]{"2", "1"};
    /**
     * Only read, never reassigned, so the pager always opens on tab 0.
     */
    private int currentPage = 0;//fragment当前位置
    /**
     * Copied from the intent in initData; when the extra is absent it stays null, and every
     * "1".equals check then takes the N币 branch.
     */
    private String type;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");//1表示余额，2代表牛币
        // Both branches build one fragment per title; the else branch always passes "2" as the
        // second argument, even when type was null or any value other than "1".
        if ("1".equals(type)) {
            for (int i = 0; i < incomeTitles.length; i++) {
                BalanceDeatilsFragment fragment = BalanceDeatilsFragment.newInstance("" + tabIds[i], "1");
                fragments.add(fragment);
            }
        } else {
            for (int i = 0; i < currencyTitles.length; i++) {
                IntegralDeatilsFragment fragment = IntegralDeatilsFragment.newInstance("" + tabIds[i], "2");
                fragments.add(fragment);
            }
        }

        tablayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager());
        vp_balance.setAdapter(pagerAdapter);
        tablayout.setTabIndicatorFullWidth(false);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so it has to follow
        // setAdapter; tab mode and indicator width are set before it.
        tablayout.setupWithViewPager(vp_balance);
        vp_balance.setCurrentItem(currentPage);//默认选中第一个
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Event 4 is posted on every refresh, followed by a code chosen by type: 34 for
                // balance or 36 for N币.
                EventBus.getDefault().post(new OrderInfo(4));
                if ("1".equals(type)) {//余额
                    EventBus.getDefault().post(new OrderInfo(34));
                } else {
                    EventBus.getDefault().post(new OrderInfo(36));
                }
                // Reads the SpUtils values again right after the events are posted, so the header
                // reflects whatever is stored at this moment.
                refreshHeader();
                // Closes the refresh header after a fixed 400 ms delay rather than when any
                // loading completes.
                refreshlayout.finishRefresh(400);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if ("1".equals(type)) {
                    // Load-more posts a single code, 35 for balance or 37 for N币, and the footer
                    // closes after a fixed 100 ms.
                    EventBus.getDefault().post(new OrderInfo(35));
                } else {
                    EventBus.getDefault().post(new OrderInfo(37));
                }
                refreshlayout.finishLoadMore(100);
            }
        });

        // First paint of the header, done once the refresh and load-more listeners are in place.
        refreshHeader();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_balancedetails;
    }

    @Override
    public BalanceDetailsPresenter createPresenter() {
        return new BalanceDetailsPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the loadDialog field from the base class unchanged.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @OnClick({R.id.goback_iv})
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    /**
     * Sets header text, icon, background and text colours for the current type. Balance amounts
     * pass through formatDecimal with the pattern ###0.00, while N币 values are shown as SpUtils
     * returns them, turned into text by string concatenation.
     */
    private void refreshHeader() {
        if ("1".equals(type)) {
            title.setText("余额");
            currentAmount_title.setText("账户余额（元）");
            totalAmount_title.setText("累计收入(元)");
            recordedAmount_title.setText("待入账(元)");
            wenhao_iv.setImageResource(R.drawable.banalce_wenhao_icon);
            bg_rl.setBackgroundResource(R.drawable.balancedetails_bg);
            balance_tv.setText(AppUtils.formatDecimal(SpUtils.get("currentAmount") + "", "###0.00"));
            totalAmount_tv.setText(AppUtils.formatDecimal(SpUtils.get("totalAmount") + "", "###0.00"));
            recordedAmount_tv.setText(AppUtils.formatDecimal(SpUtils.get("recordedAmount") + "", "###0.00"));
            currentAmount_title.setTextColor(Color.parseColor("#ff75562b"));
            totalAmount_title.setTextColor(Color.parseColor("#ff75562b"));
            recordedAmount_title.setTextColor(Color.parseColor("#ff75562b"));
            balance_tv.setTextColor(Color.parseColor("#ff75562b"));
            totalAmount_tv.setTextColor(Color.parseColor("#ff75562b"));
            recordedAmount_tv.setTextColor(Color.parseColor("#ff75562b"));

        } else {
            title.setText("N币");
            currentAmount_title.setText("剩余可用(N币)");
            totalAmount_title.setText("累计收入(N币)");
            recordedAmount_title.setText("待入账(N币)");
            wenhao_iv.setImageResource(R.drawable.jifen_wenhao_icon);
            bg_rl.setBackgroundResource(R.drawable.jifen_bg);
            balance_tv.setText(SpUtils.get("currentScore") + "");
            totalAmount_tv.setText(SpUtils.get("totalScore") + "");
            recordedAmount_tv.setText(SpUtils.get("recordedScore") + "");
            currentAmount_title.setTextColor(Color.parseColor("#FFFFFFFF"));
            totalAmount_title.setTextColor(Color.parseColor("#FFFFFFFF"));
            recordedAmount_title.setTextColor(Color.parseColor("#FFFFFFFF"));
            balance_tv.setTextColor(Color.parseColor("#FFFFFFFF"));
            totalAmount_tv.setTextColor(Color.parseColor("#FFFFFFFF"));
            recordedAmount_tv.setTextColor(Color.parseColor("#FFFFFFFF"));

        }
    }


    @OnClick({R.id.wenhao_iv})
    public void wenhao_iv() {
        // A tap is dropped whenever isFastClick(1500L) returns true; otherwise the popup opens.
        if (isFastClick(1500L)) {
            return;
        }
        showPopup();
    }

    /**
     * Inflates the balance or N币 explanation layout according to type and centers it over the view
     * with id popmain. back_bg is shown when the popup opens, and the dismiss listener hides it
     * again, so closing through close_iv or any other dismissal restores the screen.
     */
    private void showPopup() {
        View content = null;
        if ("1".equals(type)) {
            content = LayoutInflater.from(this).inflate(R.layout.balance_popview, null);
        } else {
            content = LayoutInflater.from(this).inflate(R.layout.niubibalance_popview, null);
        }
        ImageView close_iv = content.findViewById(R.id.close_iv);
        final PopupWindow popupWindow = AppUtils.createPopupWindow(content);
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) findViewById(R.id.popmain),
                    Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
        }

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //恢复背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 分类收入收益 adapter
     */
    public class DetailsPagerAdapter extends FragmentPagerAdapter {

        public DetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initData rather than new ones; FragmentPagerAdapter
            // asks for an item only when that position has no fragment attached yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Chooses the title array by type in step with the fragment branch in initData; for
            // example, position 1 gives 支出明细 for balance and N币支出 otherwise.
            return "1".equals(type) ? incomeTitles[position] : currencyTitles[position];
        }
    }

}
