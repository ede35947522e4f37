/*
 * Renders a home screen with two parts: an upper area rebuilt from a server-described list of
 * components, and a paged two-column product grid below it. HomePresenter reports results through
 * getBannerSuccess and getMainListSuccess. The first clears homeLayout and adds one section per
 * componentType code. The second merges a page into mainListData and notifies HomeAdapter. The
 * page counter is shared: pull-to-refresh resets it, load-more increments it, and a failed load
 * steps it back. Taps on sections, carousels, the popup and scan results lead either into jumpTo
 * or into direct intents keyed by string codes, while an EventBus event can update the address row
 * or request the popup.
 */
package com.zenmeren.retailers.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.mvp.view.IFragmentHomeView;
import com.zenmeren.retailers.ui.activity.ClassListActivity;
import com.zenmeren.retailers.ui.activity.MessageListActivity;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.activity.ProductNotesActivity;
import com.zenmeren.retailers.ui.activity.SearchActivity;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.activity.login.InvitationActivity;
import com.zenmeren.retailers.ui.activity.login.LoginActivity;
import com.zenmeren.retailers.ui.activity.login.PhoneLoginActivity;
import com.zenmeren.retailers.ui.activity.myself.CityPickerActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.OrderManagementActivty;
import com.zenmeren.retailers.ui.adapter.HomeAdapter;
import com.zenmeren.retailers.ui.bean.BannerBean;
import com.zenmeren.retailers.ui.bean.HomePopBeans;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.zenmeren.retailers.widget.FullyStaggeredGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;

import com.gyf.immersionbar.ImmersionBar;
import app.base.BaseMvpFragment;
import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.HomePresenter;
import app.util.AppUtils;
import app.util.DisplayUtils;
import app.util.SpUtils;
import app.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseMvpFragment<IFragmentHomeView, HomePresenter> implements IFragmentHomeView {


    /**
     * Page of the product list last requested. It is reset to 1 on refresh, incremented before
     * each load-more and rolled back by getMainListFail. It is compared with the server's page
     * count to decide whether load-more stays enabled.
     */
    private int page = 1;
    /**
     * Index of the last product before the most recent append. renderMainList sets it so the
     * insert notification starts at the first new row.
     */
    private int lastItemIndex;
    private NestedScrollView scrollView;
    private RecyclerView recyclerView;
    private ImageView scanIv;
    private LinearLayout noLocationLayout, locationLayout;
    private LinearLayout searchLayout, recommendLayout;
    private ImageView messageIv;
    private TextView addressText, msgNumText;


    private LinearLayout homeLayout;
    /**
     * Accumulates every product page loaded so far. Later pages are appended to its list instead
     * of replacing it, and the adapter is constructed with this same object.
     */
    private MainListBean.DataBean mainListData;
    private SmartRefreshLayout refreshLayout;

    private HomeAdapter adapter;

    /**
     * Overlay shown while the home popup is open. The popup's dismiss listener hides it again.
     */
    @BindView(R.id.back_bg)
    View back_bg;
    @BindView(R.id.shopcar_iv)
    ImageView shopcar_iv;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;


    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Looks up the non-annotated views from rootView and registers this fragment as the click
     * listener for the message icon, the search box, both location layouts and the scan icon.
     * onClick below dispatches on their ids.
     */
    @Override
    public void initView() {
        recommendLayout = rootView.findViewById(R.id.tuijian_ll);
        messageIv = rootView.findViewById(R.id.message_iv);
        messageIv.setOnClickListener(this);
        msgNumText = rootView.findViewById(R.id.msg_num);
        searchLayout = rootView.findViewById(R.id.search_ll);
        searchLayout.setOnClickListener(this);
        //地址
        addressText = rootView.findViewById(R.id.address_city_tv);
        noLocationLayout = rootView.findViewById(R.id.no_dingwei_ll);
        locationLayout = rootView.findViewById(R.id.dingwei_ll);
        noLocationLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        //扫一扫
        scanIv = rootView.findViewById(R.id.saosao_iv);
        scanIv.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        scrollView = rootView.findViewById(R.id.home_scrollview);

        homeLayout = rootView.findViewById(R.id.home_layout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status bar is made transparent and not fitted, so content draws underneath it. The
        // padding on ll_search then pushes the search row down by exactly the status bar height so
        // it is not covered.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarColor(R.color.colortransparent);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        ll_search.setPadding(0, BaseMvpFragment.getStatusBarHeight(getActivity()), 0, 0);

        // The location row shows the saved address. An empty value or the fixed placeholder string
        // counts as "no location" and shows the no-location layout instead; any other text shows
        // the located layout.
        addressText.setText(SpUtils.getString("Personal_Address") + "");
        if (SpUtils.getString("Personal_Address").length() == 0 || "请选择定位".equals(SpUtils.getString("Personal_Address"))) {
            noLocationLayout.setVisibility(View.VISIBLE);
            locationLayout.setVisibility(View.GONE);
        } else {
            noLocationLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.VISIBLE);
        }

        ImmersionBar immersionBar2 = ImmersionBar.with(this);
        immersionBar2.statusBarDarkFont(true);
        immersionBar2.init();
        // Listeners and the grid layout manager are installed before the first two requests, so
        // refresh, load-more and the scroll fade are active as soon as results arrive.
        setupListeners();
        presenter.loadBanners();
        presenter.loadHomeList();


    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it twice or before any dialog
     * was created does nothing.
     */
    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Returns the counter maintained by the refresh and load-more listeners, so a list request
     * made after page++ asks for the next page.
     */
    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void getHomePopFail() {

    }

    /**
     * The popup opens only for a non-null payload. A failure does nothing, since getHomePopFail is
     * empty.
     */
    @Override
    public void getHomePopSuccess(HomePopBeans.Data data) {
        if (data != null) {
            showHomePopup(data);
        }
    }

    /**
     * Passes straight through. The null and empty checks live in renderHomeData.
     */
    @Override
    public void getBannerSuccess(BannerBean.Data data) {
        renderHomeData(data);
    }

    @Override
    public void getBannerFail() {

    }

    /**
     * When the page just loaded equals data.pages, load-more is switched off so the footer stops
     * requesting; otherwise it is re-enabled, which also restores it after a refresh. Example:
     * with pages = 3, loading page 3 disables it, and a pull-to-refresh that loads page 1 enables
     * it again.
     */
    @Override
    public void getMainListSuccess(MainListBean.DataBean data) {

        if (page == data.pages) {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);
            }
        }

        renderMainList(data);
    }

    /**
     * A failed load-more leaves page one step ahead of what is shown, so it is stepped back. Page
     * 1 is never lowered, which keeps the counter at least 1.
     */
    @Override
    public void getMainListFail() {
        if (page > 1) {
            page--;
        }
    }

    /**
     * Wires pull-to-refresh, load-more, the staggered grid and the search-bar fade. initData calls
     * it once, before the first requests.
     */
    private void setupListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and reloads both the component sections and the
                // product list. renderMainList then replaces rather than appends because page is
                // 1.
                page = 1;
                presenter.loadBanners();
                presenter.loadHomeList();
                // The spinner is closed after a fixed 400 ms, whatever the responses do or however
                // long they take.
                refreshlayout.finishRefresh(400);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter advances before the request so getPage already returns the next
                // page. getMainListFail undoes this if the request fails.
                page++;
                presenter.loadHomeList();
                refreshlayout.finishLoadMore(100);
            }
        });


        // Two-column vertical staggered grid with gap handling turned off. The onScrolled hook
        // below recomputes span assignments on every scroll, so items are re-placed instead of
        // keeping stale column positions.
        final FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        ((androidx.recyclerview.widget.DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With no item animator, inserts and full refreshes redraw immediately without fade or
        // move animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event, so any expensive work added here runs many times per
                // second.
                layoutManager.invalidateSpanAssignments();
            }
        });


        // Fades the search bar from its gradient background to solid white as the outer scroll
        // view moves. At scrollY 0 both backgrounds are restored, so scrolling back to the top
        // undoes the fade.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY == 0) {
                    ll_search.setBackgroundResource(R.drawable.tabbar_jianbian_bg);
                    searchLayout.setBackgroundResource(R.drawable.home_search_bg);
                } else if (scrollY <= ll_search.getHeight()) {
                    // Example: with ll_search 120 px tall and scrollY 60, alpha = 60 / 120 * 255 =
                    // 127, which is a half-transparent white. Past 120 px the else branch makes it
                    // opaque and switches the search box to its second background.
                    double d = Math.abs(scrollY);
                    double scrollHeight = ll_search.getHeight();
                    int alpha = (int) (d / scrollHeight * 255);
                    ll_search.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                } else {
                    ll_search.setBackgroundColor(Color.parseColor("#ffffff"));
                    searchLayout.setBackgroundResource(R.drawable.home_search_bg2);
                }

            }
        });
    }

    /**
     * Both location layouts open the city picker. The message icon opens only when
     * AppUtils.checkLogin passes, and then hides the unread badge. Scan starts CaptureActivity
     * with request code 22, which onActivityResult matches.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dingwei_ll:
            case R.id.no_dingwei_ll:
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.message_iv:
                if (AppUtils.checkLogin(getContext())) {
                    startActivity(new Intent(getActivity(), MessageListActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    msgNumText.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.search_ll:
                Intent intent3 = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent3);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.saosao_iv:
                Intent intent4 = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent4, 22);
                break;
            default:
                break;
        }
    }

    /**
     * Event id 1 re-reads the saved address and switches to the located layout without checking
     * whether the address is empty. Id 29 requests the home popup only when a non-empty token is
     * stored. Other ids and a null event are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        if (event != null && event.getId() == 1) {
            addressText.setText(SpUtils.getString("Personal_Address") + "");
            noLocationLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.VISIBLE);
        } else if (event != null && event.getId() == 29) {
            if (SpUtils.getString("token") != null && SpUtils.getString("token").length() > 0) {
                //弹窗
                presenter.loadHomePop();
            }

        }
    }

    /**
     * Butter Knife handler for the cart icon. It opens OrderManagementActivty with a "title" extra
     * and the same slide transition as the other screens.
     */
    @OnClick({R.id.shopcar_iv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.shopcar_iv:
                Intent intent = new Intent(getActivity(), OrderManagementActivty.class);
                intent.putExtra("title", "购物车");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
        }
    }

    /**
     * 渲染首页数据
     */
    private void renderHomeData(BannerBean.Data data) {
        // A null payload or an empty index list returns before anything changes, so the previous
        // sections, the badge and the grid visibility stay as they were.
        if (data == null) {
            return;
        }
        if (data.index.size() <= 0) {
            return;
        }

        // The badge shows only for a positive count. Zero hides it with INVISIBLE, so the icon
        // keeps its layout space.
        if (data.unReadMessageNum > 0) {
            msgNumText.setVisibility(View.VISIBLE);
        } else {
            msgNumText.setVisibility(View.INVISIBLE);
        }


        // Existing sections are removed first, so a refresh rebuilds the area instead of stacking
        // a second copy under the first.
        homeLayout.removeAllViews();

        // Each component is dispatched by its componentType string: "3" addBannerCarousel, "1"
        // addImageTableSection, "2" addUpDownTableSection, "7" addLeftRightTableSection, "6"
        // addBigImageBannerSection, "4" addSmallImageBannerSection, "5" addBannerSection. Unknown
        // codes are skipped, and the on-screen order follows the list order.
        for (int i = 0; i < data.index.size(); i++) {
            BannerBean.Bean bannerBean = data.index.get(i);
            if ("3".equals(bannerBean.componentType)) {
                addBannerCarousel(bannerBean, homeLayout);
            } else if ("1".equals(bannerBean.componentType)) {
                addImageTableSection(bannerBean, homeLayout);
            } else if ("2".equals(bannerBean.componentType)) {
                addUpDownTableSection(bannerBean, homeLayout);
            } else if ("7".equals(bannerBean.componentType)) {
                addLeftRightTableSection(bannerBean, homeLayout);
            } else if ("6".equals(bannerBean.componentType)) {
                addBigImageBannerSection(bannerBean, homeLayout);
            } else if ("4".equals(bannerBean.componentType)) {
                addSmallImageBannerSection(bannerBean, homeLayout);
            } else if ("5".equals(bannerBean.componentType)) {
                addBannerSection(bannerBean, homeLayout);
            }
        }
        // The product grid and its heading are revealed only after a non-empty component list has
        // been processed. An empty home payload therefore leaves them in their previous state.
        recyclerView.setVisibility(View.VISIBLE);
        recommendLayout.setVisibility(View.VISIBLE);

    }


    /**
     * 渲染首页列表数据
     */
    private void renderMainList(MainListBean.DataBean data) {
        // Page 1 replaces the list contents and later pages append to them. On page 1 with earlier
        // data, the new items are copied into the existing mainListData, so the adapter built with
        // that object can be refreshed with notifyDataSetChanged.
        if (page == 1) {
            // With nothing loaded yet, the response object itself becomes mainListData. The
            // adapter is cleared so the code below creates a fresh HomeAdapter and attaches it to
            // the grid.
            if (mainListData == null || mainListData.list == null || mainListData.list.size() <= 0) {
                mainListData = data;
                adapter = null;
            } else {
                mainListData.list.clear();
                mainListData.list.addAll(data.list);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new HomeAdapter(getActivity(), mainListData);
                recyclerView.setAdapter(adapter);
            }
        } else {
            // If earlier pages left no items, an appended page is treated like a first load and a
            // new adapter is set. lastItemIndex keeps its old value in that case, but it is read
            // only when an adapter already exists.
            if (mainListData == null || mainListData.list == null || mainListData.list.size() <= 0) {
                mainListData = data;
                adapter = null;
            } else {
                // Example: 20 products are shown and page 2 brings 10. lastItemIndex becomes 19,
                // the list grows to 30, and notifyItemRangeInserted(20, 10) updates only the new
                // rows.
                lastItemIndex = mainListData.list.size() - 1;
                mainListData.list.addAll(data.list);
            }
            if (adapter != null) {
                adapter.notifyItemRangeInserted(lastItemIndex + 1, data.list.size());
            } else {
                adapter = new HomeAdapter(getActivity(), mainListData);
                recyclerView.setAdapter(adapter);
            }

        }
    }


    /**
     * Adds an auto-turning carousel in which each config becomes one page built by
     * BannerImageCreator. It needs an attached activity and non-null configs, otherwise nothing is
     * added.
     */
    private void addBannerCarousel(BannerBean.Bean data, LinearLayout content) {
        if (getActivity() == null || data == null) {
            return;
        }
        if (null == data.configs) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner, null);
        Banner banner = view.findViewById(R.id.banner);

        float bannerHeight = 0;
        // componentHeight picks one of three fixed heights: 1000 or more uses dp_534, 500 to 999
        // uses dp_264, and anything lower, including zero, uses dp_105. Example: componentHeight
        // 600 gives dp_264 here, and BannerImageCreator gives each page the matching ratio 0.7.
        if (data.componentHeight >= 1000) {
            bannerHeight = DisplayUtils.toDp(getActivity(), getResources().getDimension(R.dimen.dp_534));
        } else if (data.componentHeight >= 500) {
            bannerHeight = DisplayUtils.toDp(getActivity(), getResources().getDimension(R.dimen.dp_264));
        } else {
            bannerHeight = DisplayUtils.toDp(getActivity(), getResources().getDimension(R.dimen.dp_105));
        }

        IndicatorView indicatorView = new IndicatorView(getActivity());
        indicatorView.setIndicatorColor(Color.parseColor("#FFCCCCCC"));
        indicatorView.setIndicatorSelectorColor(Color.parseColor("#ffb7781b"));
        banner.setIndicator(indicatorView);
        // Pages advance every 5000 ms.
        banner.setAutoTurningTime(5000L);
        banner.setHolderCreator(new BannerImageCreator(data.componentHeight));
        banner.setPages(data.configs);
        // The cast requires the banner's parent in item_banner to be a LinearLayout. The height
        // chosen above is multiplied by the scaled density to get pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = Math.round(bannerHeight * AppUtils.getScaledDensity(getActivity()));
        banner.setLayoutParams(layoutParams);

        content.addView(view);

    }


    /**
     * Lays the configs out in a TableLayout, one image per cell and componentColumnNum cells per
     * row. Each image routes its tap through jumpTo with its own config's fields.
     */
    private void addImageTableSection(BannerBean.Bean bean, LinearLayout content) {
        if (getActivity() == null || bean == null) {
            return;
        }
        if (null == bean.configs) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tablelayout, null);
        TableLayout layout = view.findViewById(R.id.table_layout);
        TableRow tableRow = null;
        for (int i = 0; i < bean.configs.size(); i++) {
            // A new row starts at every multiple of the column count. Example: 7 configs with 3
            // columns start rows at i = 0, 3 and 6, giving rows of 3, 3 and 1. The column count
            // must be positive: with zero, i % 0 on the second item throws ArithmeticException.
            if (i == 0 || i % bean.componentColumnNum == 0) {
                tableRow = new TableRow(getActivity());
                layout.addView(tableRow);
            }
            View itemview = LayoutInflater.from(getActivity()).inflate(R.layout.item_imge, null);
            AspectRatioImageView imageView = itemview.findViewById(R.id.item_iv_img);
            int height = bean.componentHeight;
            // The column count chooses a fixed aspect ratio and dp height for each image. With two
            // columns, componentHeight 170 picks the dp_85 variant and any other value picks
            // dp_99. Counts outside 1 to 4 keep the raw componentHeight and set no ratio.
            if (bean.componentColumnNum == 1) {
                imageView.setAspectRatio((float) 0.27);
                height = DisplayUtils.toDp(getActivity(), getResources().getDimension(R.dimen.dp_100));
            } else if (bean.componentColumnNum == 2) {
                if (height == 170) {
                    imageView.setAspectRatio((float) 0.45);
                    height = DisplayUtils.toDp(getActivity(), getResources().getDimension(R.dimen.dp_85));
                } else {
                    imageView.setAspectRatio((float) 0.52);
                    height = DisplayUtils.toDp(getActivity(), getResources().getDimension(R.dimen.dp_99));
                }
            } else if (bean.componentColumnNum == 3) {
                imageView.setAspectRatio((float) 0.68);
                height = DisplayUtils.toDp(getActivity(), getResources().getDimension(R.dimen.dp_85));
            } else if (bean.componentColumnNum == 4) {
                imageView.setAspectRatio((float) 1.42);
                height = DisplayUtils.toDp(getActivity(), getResources().getDimension(R.dimen.dp_134));
            }


            ViewGroup.LayoutParams linearParams = imageView.getLayoutParams();
            linearParams.width =   LinearLayout.LayoutParams.MATCH_PARENT;
            // The width fills the cell and the chosen height is scaled by the density into pixels.
            linearParams.height = Math.round(height * AppUtils.getScaledDensity(getActivity()));
            imageView.setLayoutParams(linearParams);

            // The loop index is stored as a tag because the anonymous listener cannot capture i,
            // which changes on each pass. The click reads the tag back to find the config whose
            // fields go to jumpTo.
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) imageView.getTag();
                    //跳转
                    jumpTo(bean.configs.get(position).attribute, bean.configs.get(position).value, bean.configs.get(position).activityAttribute, bean.configs.get(position).activityValue);

                }
            });
            ImageLoader.loadImage(getActivity(), "" + bean.configs.get(i).imgUrl, 0, 0, imageView);
            tableRow.addView(itemview);
        }

        content.addView(view);
    }

    /**
     * Uses the same row splitting as addImageTableSection, but each cell pairs an image with the
     * config's title, and the image is sized from componentWidth and componentHeight halved rather
     * than from fixed dimensions.
     */
    private void addUpDownTableSection(BannerBean.Bean bean, LinearLayout content) {
        if (getActivity() == null || bean == null) {
            return;
        }
        if (null == bean.configs) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tablelayout, null);
        TableLayout layout = view.findViewById(R.id.table_layout);
        TableRow tableRow = null;
        for (int i = 0; i < bean.configs.size(); i++) {

            if (i == 0 || i % bean.componentColumnNum == 0) {
                tableRow = new TableRow(getActivity());
                layout.addView(tableRow);
            }

            View itemview = LayoutInflater.from(getActivity()).inflate(R.layout.item_imgetv_updown, null);

            ImageView imageView = itemview.findViewById(R.id.item_iv_img);
            TextView title_tv = itemview.findViewById(R.id.title_tv);
            title_tv.setText("" + bean.configs.get(i).title);
            int heighttt = bean.componentHeight;
            int widthhh = bean.componentWidth;
            ViewGroup.LayoutParams linearParams1 = imageView.getLayoutParams();
            // widthhh / 2 is integer division done before scaling, so an odd size loses its half.
            // Example: componentWidth 345 becomes 172, and with a scaled density of 3.0 the width
            // is 516 px.
            linearParams1.width = Math.round(widthhh / 2 * AppUtils.getScaledDensity(getActivity()));
            linearParams1.height = Math.round(heighttt / 2 * AppUtils.getScaledDensity(getActivity()));
            imageView.setLayoutParams(linearParams1);
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) imageView.getTag();
                    //跳转
                    jumpTo(bean.configs.get(position).attribute, bean.configs.get(position).value, bean.configs.get(position).activityAttribute, bean.configs.get(position).activityValue);

                }
            });

            ImageLoader.loadImage(getActivity(), "" + bean.configs.get(i).imgUrl, 0, 0, imageView);
            tableRow.addView(itemview);

        }
        content.addView(view);

    }

    /**
     * Matches addUpDownTableSection apart from the item layout item_imgetv_leftright. Row
     * splitting, halved sizing, tagging and jumpTo routing are the same.
     */
    private void addLeftRightTableSection(BannerBean.Bean bean, LinearLayout content) {
        if (getActivity() == null || bean == null) {
            return;
        }
        if (null == bean.configs) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tablelayout, null);
        TableLayout layout = view.findViewById(R.id.table_layout);
        TableRow tableRow = null;
        for (int i = 0; i < bean.configs.size(); i++) {

            if (i == 0 || i % bean.componentColumnNum == 0) {
                tableRow = new TableRow(getActivity());
                layout.addView(tableRow);
            }

            View itemview = LayoutInflater.from(getActivity()).inflate(R.layout.item_imgetv_leftright, null);

            ImageView imageView = itemview.findViewById(R.id.item_iv_img);
            TextView title_tv = itemview.findViewById(R.id.title_tv);
            title_tv.setText("" + bean.configs.get(i).title);
            int heighttt = bean.componentHeight;
            int widthhh = bean.componentWidth;
            ViewGroup.LayoutParams linearParams1 = imageView.getLayoutParams();
            linearParams1.width = Math.round(widthhh / 2 * AppUtils.getScaledDensity(getActivity()));
            linearParams1.height = Math.round(heighttt / 2 * AppUtils.getScaledDensity(getActivity()));
            imageView.setLayoutParams(linearParams1);
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) imageView.getTag();
                    //跳转
                    jumpTo(bean.configs.get(position).attribute, bean.configs.get(position).value, bean.configs.get(position).activityAttribute, bean.configs.get(position).activityValue);

                }
            });

            ImageLoader.loadImage(getActivity(), "" + bean.configs.get(i).imgUrl, 0, 0, imageView);
            tableRow.addView(itemview);


        }
        content.addView(view);


    }

    /**
     * Shows a header image bound to bean.banner, followed by one product card per config.
     * bean.banner is dereferenced directly both here and in the card clicks, so this section
     * expects it to be present.
     */
    private void addBigImageBannerSection(BannerBean.Bean bean, LinearLayout content) {
        if (getActivity() == null || bean == null) {
            return;
        }
        if (null == bean.configs) {
            return;
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_bigimgeandbanner, null);
        ImageView banner_iv = view.findViewById(R.id.banner_iv);
        LinearLayout layout = view.findViewById(R.id.image_ll);
        ImageLoader.loadImage(getActivity(), "" + bean.banner.imgUrl, 0, 0, banner_iv);
        //设置顶部图片可点
        banner_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(bean.banner.attribute, bean.banner.value, bean.banner.activityAttribute, bean.banner.activityValue);
            }
        });
        for (int i = 0; i < bean.configs.size(); i++) {
            BannerBean.Bean.Configs data = bean.configs.get(i);
            View itemview = LayoutInflater.from(getActivity()).inflate(R.layout.item_bigbanner, null);
            AspectRatioImageView iv = itemview.findViewById(R.id.item_iv);
            TextView title_tv = itemview.findViewById(R.id.item_title);
            TextView priceTv = itemview.findViewById(R.id.item_yuanprice_tv);
            TextView jiangliTv = itemview.findViewById(R.id.zuigao_jiangli_tv);
            title_tv.setText("" + data.itemName);
            priceTv.setText("" + data.itemPrice);
            // The card shows the item name, price and maxEarnMission, with a fixed text prefix
            // before the amount.
            jiangliTv.setText("最高省" + data.maxEarnMission);

            // The rectangle placeholder is used both while loading and on failure.
            ImageLoader.loadImage(getActivity(), "" + bean.configs.get(i).imgUrl, R.drawable.defaultsrectangle_img, R.drawable.defaultsrectangle_img, iv);
            itemview.setTag(i);
            itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When useSelf is "1", every card follows the header banner's target through
                    // jumpTo. Otherwise the card opens ProductDetailsActivity with its own
                    // itemCommonId.
                    int position = (int) itemview.getTag();
                    //跳转
                    if ("1".equals(bean.useSelf)) {
                        jumpTo(bean.banner.attribute, bean.banner.value, bean.banner.activityAttribute, bean.banner.activityValue);
                    } else {
                        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                        intent.putExtra("id", bean.configs.get(position).itemCommonId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                }
            });
            layout.addView(itemview);
        }
        content.addView(view);

    }

    /**
     * Same structure as addBigImageBannerSection, using item_smallbanner cards, no reward line and
     * the square placeholder image. The useSelf rule and the itemCommonId fallback are identical.
     */
    private void addSmallImageBannerSection(BannerBean.Bean bean, LinearLayout content) {
        if (getActivity() == null || bean == null) {
            return;
        }
        if (null == bean.configs) {
            return;
        }


        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_smallimgeandbanner, null);
        ImageView banner_iv = view.findViewById(R.id.banner_iv);
        LinearLayout layout = view.findViewById(R.id.image_ll);
        ImageLoader.loadImage(getActivity(), "" + bean.banner.imgUrl, 0, 0, banner_iv);
        //设置顶部图片可点
        banner_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(bean.banner.attribute, bean.banner.value, bean.banner.activityAttribute, bean.banner.activityValue);
            }
        });

        for (int i = 0; i < bean.configs.size(); i++) {
            BannerBean.Bean.Configs data = bean.configs.get(i);
            View itemview = LayoutInflater.from(getActivity()).inflate(R.layout.item_smallbanner, null);
            ImageView iv = itemview.findViewById(R.id.item_iv);
            TextView title_tv = itemview.findViewById(R.id.item_title);
            TextView priceTv = itemview.findViewById(R.id.item_yuanprice_tv);
            title_tv.setText("" + data.itemName);
            priceTv.setText("" + data.itemPrice);
            ImageLoader.loadImage(getActivity(), "" + bean.configs.get(i).imgUrl, R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, iv);
            itemview.setTag(i);
            itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) itemview.getTag();
                    //跳转
                    if ("1".equals(bean.useSelf)) {
                        jumpTo(bean.banner.attribute, bean.banner.value, bean.banner.activityAttribute, bean.banner.activityValue);
                    } else {
                        Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                        intent.putExtra("id", bean.configs.get(position).itemCommonId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                }
            });
            layout.addView(itemview);
        }
        content.addView(view);

    }

    /**
     * Adds the price carousel, whose pages BannerPriceCreator builds from the configs. Like the
     * other sections, it needs an attached activity and non-null configs.
     */
    private void addBannerSection(BannerBean.Bean bean, LinearLayout content) {
        if (getActivity() == null || bean == null) {
            return;
        }
        if (null == bean.configs) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_xbanner, null);
        Banner banner = view.findViewById(R.id.bigbanner);

        IndicatorView indicatorView = new IndicatorView(getActivity());
        indicatorView.setIndicatorColor(Color.parseColor("#FFCCCCCC"));
        indicatorView.setIndicatorSelectorColor(Color.parseColor("#ffb7781b"));
        banner.setIndicator(indicatorView);
        // Auto play is turned off and startTurning is then called. The page margin uses 150
        // converted to pixels, and ScaleInTransformer applies the page effect.
        banner.setHolderCreator(new BannerPriceCreator());
        banner.setPages(bean.configs);
        banner.setAutoPlay(false);
        banner.startTurning();
        banner.setPageMargin(-10, DisplayUtils.toPx(getActivity(), 150.0F), -10);
        banner.setPageTransformer(true, new com.to.aboomy.banner.ScaleInTransformer());
        content.addView(view);

    }


    /**
     * 首页弹窗
     */
    private void showHomePopup(HomePopBeans.Data result) {
        //设置layout
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.homepopview, null);
        // Builds the popup from homepopview: an image that routes through jumpTo and a close icon.
        // A grey backdrop (back_bg) is shown for as long as the popup is open.
        AspectRatioImageView aspectImage = view.findViewById(R.id.pop_iv);
        ImageView closeIv = view.findViewById(R.id.close_iv);
        PopupWindow popupWindow = AppUtils.createPopupWindow(view);

        ImageLoader.loadImage(getActivity(), "" + result.imgUrl, 0, 0, aspectImage);
        // Type "1" uses ratio 0.8 and a 233-unit height; any other type, including null, uses
        // ratio 1.45 and 422. Both span the full screen width. Example: at a scaled density of 2.0
        // the first gets a height of 466 px.
        if ("1".equals(result.type)) {
            aspectImage.setAspectRatio((float) 0.8);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aspectImage.getLayoutParams();
            params.height = Math.round(233 * AppUtils.getScaledDensity(getActivity()));
            params.width = DisplayUtils.getScreenWidth(getActivity());
            aspectImage.setLayoutParams(params);
        } else {
            aspectImage.setAspectRatio((float) 1.45);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aspectImage.getLayoutParams();
            params.height = Math.round(422 * AppUtils.getScaledDensity(getActivity()));
            params.width = DisplayUtils.getScreenWidth(getActivity());
            aspectImage.setLayoutParams(params);
        }

        // Tapping the image routes through jumpTo first and then dismisses the popup. The close
        // icon only dismisses.
        aspectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                jumpTo(result.attribute, result.value, result.activityAttribute, result.activityValue);
                popupWindow.dismiss();
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Both click paths dismiss the popup, and this listener hides back_bg on dismissal, so the
        // backdrop disappears together with the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
        if (popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            // The popup is centred on the activity's popmain view, so the hosting activity's
            // layout has to contain that id.
            popupWindow.showAtLocation((View) getActivity().findViewById(R.id.popmain), Gravity.CENTER, 0, 0);

        }

    }


    /**
     * Routes a target by its attribute code. "4" opens ProductDetailsActivity with id, "3" opens a
     * web page, "1" opens ClassListActivity by categoryId with searchType "2", "2" opens it by
     * labelId with searchType "3", and "6" opens ProductNotesActivity with id. Any other code,
     * including null, does nothing.
     */
    private void jumpTo(String attribute, String id, String activityAttribute, String activityValue) {
        LogUtils.debug("attribute===" + attribute);
        LogUtils.debug("id===" + id);

        if ("4".equals(attribute)) {
            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

        } else if ("3".equals(attribute)) {
            // For attribute "3", only activityAttribute "2" leads anywhere, and the page URL is
            // activityValue rather than id. A URL containing loginRequired=1 needs a stored token;
            // without one the user gets a toast and LoginActivity instead of the page.
            if ("2".equals(activityAttribute)) {
                if (activityValue.contains("loginRequired=1")) {//必须登录
                    if (SpUtils.getString("token").length() == 0) {//没有登录
                        AppUtils.showToast("请先登录");

                        Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent2);
                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", activityValue);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                    }
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", activityValue);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                }

            }


        } else if ("1".equals(attribute)) {
            // The category and label routes share ClassListActivity and differ only in the id
            // extra's key and the searchType value.
            Intent intent = new Intent(getActivity(), ClassListActivity.class);
            intent.putExtra("from", "home");
            intent.putExtra("categoryId", id);
            intent.putExtra("searchType", "2");//分类搜索
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

        } else if ("2".equals(attribute)) {
            Intent intent = new Intent(getActivity(), ClassListActivity.class);
            intent.putExtra("from", "home");
            intent.putExtra("labelId", id);
            intent.putExtra("searchType", "3");//标签搜索
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

        } else if ("6".equals(attribute)) {
            Intent intent = new Intent(getActivity(), ProductNotesActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

        }

    }

    /**
     * Acts only on request code 22 with RESULT_OK, which matches the scan started from onClick.
     * The scanned text arrives in the "qr_scan_result" extra, and an empty result is ignored.
     */
    @Override
    public void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
        super.onActivityResult(aRequestCode, aResultCode, aData);
        // 扫描二维码/条码回传
        if (aRequestCode == 22 && aResultCode == Activity.RESULT_OK) {
            String result = aData.getStringExtra("qr_scan_result");
            if (StringUtils.isEmpty(result)) {
                return;
            }
            // A result containing "from=1" is handled as an invitation link. A logged-in user who
            // already has parentInvitationCode only sees a toast. A logged-in user without one
            // goes to InvitationActivity with type "2", and a logged-out user goes to
            // PhoneLoginActivity with type "3". Both carry the parentInvitationCode query value
            // when the text contains that key.
            if (result.contains("from=1")) {
                if (SpUtils.getString("token") != null && SpUtils.getString("token").length() > 0) {
                    if (SpUtils.getString("parentInvitationCode") != null && SpUtils.getString("parentInvitationCode").length() > 0) {
                        //已有邀请人
                        AppUtils.showToast("您已有邀请人无法再绑定");
                    } else {
                        //跳转到填写邀请码
                        Intent intent3 = new Intent(getActivity(), InvitationActivity.class);
                        if (result.contains("parentInvitationCode")) {
                            intent3.putExtra("invitationCode", AppUtils.getQueryParam(result, "parentInvitationCode") + "");
                        }
                        intent3.putExtra("type", "2");
                        startActivity(intent3);
                        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }

                } else {
                    //前往登陆
                    Intent intent2 = new Intent(getActivity(), PhoneLoginActivity.class);
                    if (result.contains("parentInvitationCode")) {
                        intent2.putExtra("invitationCode", AppUtils.getQueryParam(result, "parentInvitationCode") + "");
                    }
                    intent2.putExtra("type", "3");
                    startActivity(intent2);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }

            } else {
                // Any other scanned text, including plain text that is not a link, is handed to
                // WebViewActivity unchanged as the url extra.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", result);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        }

    }

    /**
     * Builds each page of the price carousel: an image plus the price with a ¥ prefix. Tapping
     * opens ProductDetailsActivity with config.value as the id, not itemCommonId as the card
     * sections use.
     */
    private class BannerPriceCreator implements HolderCreator {
        @Override
        public View createView(Context context, int position, Object data) {
            // data is one of the configs passed to setPages in addBannerSection, which is why the
            // cast to Configs is made.
            BannerBean.Bean.Configs config = (BannerBean.Bean.Configs) data;
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner_image, null);
            TextView priceTv = inflate.findViewById(R.id.price_tv);
            AspectRatioImageView iv = inflate.findViewById(R.id.iv);
            ImageLoader.loadImage(context, "" + config.imgUrl, 0, 0, iv);
            priceTv.setText("¥" + config.itemPrice);
            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //跳转到产品详情
                    Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                    intent.putExtra("id", config.value);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                }
            });

            return inflate;
        }

    }

    /**
     * Builds the pages for addBannerCarousel. It keeps that section's componentHeight so each
     * page's aspect ratio matches the carousel height chosen there.
     */
    private class BannerImageCreator implements HolderCreator {

        private int componentHeight;

        private BannerImageCreator(int componentHeight) {
            this.componentHeight = componentHeight;
        }

        @Override
        public View createView(Context context, int position, Object data) {
            BannerBean.Bean.Configs config = (BannerBean.Bean.Configs) data;

            AspectRatioImageView imageView = new AspectRatioImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Uses the same thresholds as addBannerCarousel: 1000 or more gives 1.4, 500 to 999
            // gives 0.7, and anything lower gives 0.28. FIT_XY stretches the image to fill that
            // box, even if that distorts it.
            if (componentHeight >= 1000) {
                imageView.setAspectRatio((float) 1.4);
            } else if (componentHeight >= 500) {
                imageView.setAspectRatio((float) 0.7);
            } else {
                imageView.setAspectRatio((float) 0.28);
            }
            ImageLoader.loadImage(context, "" + config.imgUrl, 0, 0, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each page routes its tap through jumpTo with the fields of its own config.
                    jumpTo(config.attribute, config.value, config.activityAttribute, config.activityValue);
                }
            });
            return imageView;
        }

    }

}
