/*
 * Shows one product's detail page: a picture/video banner, prices, an HTML description in a
 * WebView, and bottom actions for favorites, cart, sharing and buying. Product data arrives
 * through presenter callbacks: ProSuccess fills the page, and ProSpuSuccess stores the spec and
 * item data that the spec popup needs. Both are requested on start and again on pull-to-refresh.
 * While the spec popup is open, the fields selectedItemId, stockLimit and quantity are shared: the
 * spec adapter's callbacks set them, the plus/minus buttons check them, and the add-to-cart and
 * buy buttons read them. Dismissing the popup resets them. EventBus messages can close the page,
 * record a share, or reload and cache the user's profile.
 */
package com.zenmeren.retailers.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.bean.ProductSpuBeans;
import com.zenmeren.retailers.common.SKUInterface;
import com.zenmeren.retailers.mvp.view.IProductDetailsView;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.OrderManagementActivty;
import com.zenmeren.retailers.ui.activity.order.PlaceOrderActivity;
import com.zenmeren.retailers.ui.bean.DataBean;
import com.zenmeren.retailers.ui.bean.PersonalBean;
import com.zenmeren.retailers.ui.bean.ProductDetailsBeans;
import com.zenmeren.retailers.ui.bean.ShareRecordBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.PermissionUtil;
import com.zenmeren.retailers.widget.NumIndicator;
import com.zenmeren.retailers.widget.SelectSharePlatWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import com.gyf.immersionbar.ImmersionBar;
import app.event.OrderInfo;
import app.event.IdHolder;
import app.image.ImageLoader;
import app.presenter.ProductDetailsPresenter;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.ActivityUtils;
import app.ui.ToastUtils;
import app.live.adapter.banner.BannerVideoAdapter;
import app.video.VideoViewHolder;
import app.sku.SkuAdapter;
import app.base.BasePresenter;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the SKUInterface listener of the spec list adapter, so spec
 * selections come back through selectedAttribute, uncheckAttribute and selectedImgurl.
 */
public class ProductDetailsActivity extends BaseMvpActivity<IProductDetailsView, ProductDetailsPresenter> implements IProductDetailsView, SKUInterface {
    @BindView(R.id.back_bg)
    public View back_bg;
    public SelectSharePlatWindow sharePlatWindow;
    public ProductDetailsBeans.Data productData;
    public ShareRecordBean.DataBean shareRecord;
    /**
     * Storage permissions requested before the share window needs to write images, via
     * ensureStoragePermission.
     */
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * A new popup is created each time the spec sheet opens, so the view fields below always point
     * at the most recent sheet.
     */
    public PopupWindow skuPopupWindow;
    public EditText countEditText;
    public ImageView skuIconView;
    public TextView skuPriceTv, skuEarnTv, skuSkuTv, skuStockTv;
    public SkuAdapter skuAdapter;
    /**
     * Integer.MAX_VALUE means no stock limit is known yet. It is set to a real stock once a
     * concrete item is chosen, and restored on dismiss or uncheck.
     */
    public int stockLimit = Integer.MAX_VALUE;
    /**
     * Quantity sent with a purchase. It starts at 1 and is reset to 1 on every new spec selection
     * and on dismiss.
     */
    public int quantity = 1;
    /**
     * Null or empty means no concrete item is chosen; add-to-cart and buy both refuse to continue
     * in that state.
     */
    public String selectedItemId;
    /**
     * Spec and item data from ProSpuSuccess. While it is null, the buy button does nothing.
     */
    public ProductSpuBeans.Data spuData;
    /**
     * Cover image shown in the spec sheet header, taken from the first main picture in
     * bindProductDetails.
     */
    public String productId, imageUrl;
    /**
     * Stays null until a banner page whose view holder is a video holder is selected. The
     * lifecycle methods skip the player while it is null.
     */
    public StandardGSYVideoPlayer videoPlayer;
    public String sourceId;
    public String sourceType;

    /**
     * Closes the page with the slide-out transition used elsewhere in the app.
     */
    @OnClick(R.id.go_back_iv)
    public void go_back_iv() {

        ActivityUtils.finishWithSlideOut(this);
    }

    @BindView(R.id.go_back_iv)
    public ImageView go_back_iv;
    @BindView(R.id.banner)
    public Banner banner;//轮播图
    @BindView(R.id.pro_title)
    public TextView pro_title;//产品标题
    @BindView(R.id.sale_num_tv)
    public TextView sale_num_tv;//已售件数
    @BindView(R.id.is_collect_ll)
    public LinearLayout is_collect_ll;//是否收藏
    @BindView(R.id.collect_iv)
    public ImageView collect_iv;//收藏图标
    @BindView(R.id.zuigao_jiangli_tv)
    public TextView zuigao_jiangli_tv;//最高奖励
    @BindView(R.id.vip_price)
    public TextView vip_price;//vip价格
    @BindView(R.id.maxEarnMission_tv)
    public TextView maxEarnMission_tv;//最大佣金
    @BindView(R.id.minRetailPrice_tv)
    public TextView minRetailPrice_tv;//市场价格
    @BindView(R.id.maxSelfMission_tv)
    public TextView maxSelfMission_tv;//最大奖励
    @BindView(R.id.webview)
    public WebView webview;//详情
    /**
     * "1" means the product is in the user's favorites; any other value, including null, is
     * treated as not collected.
     */
    public String collectFlag;
    /**
     * Raw price and saving values kept as strings so the spec sheet header can show them without
     * the detail data object.
     */
    public String minPriceText, maxSelfMissionText;
    @BindView(R.id.pro_scrollview)
    public NestedScrollView pro_scrollview;

    @BindView(R.id.ll_title)
    public LinearLayout ll_title;//标题头部布局

    @BindView(R.id.toshopcar_ll)
    public LinearLayout toshopcar_ll;//去购物车

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.share_ll)
    public LinearLayout share_ll;

    @BindView(R.id.buy_ll)
    public LinearLayout buy_ll;

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.effect_ll)
    public LinearLayout effect_ll;

    @Override
    public int getLayout() {
        return R.layout.activity_poroductdetails;
    }

    /**
     * The status bar is made transparent and the layout is not fitted to system windows, so
     * content draws behind the status bar.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarColor(R.color.colortransparent);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // Pads the title bar by the status bar height so its buttons sit below the status bar
        // rather than under it.
        ll_title.setPadding(0, BaseMvpActivity.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // These extras must be read before the loads below, because getId returns productId to the
        // presenter and sourceId/sourceType are forwarded on cart and order actions.
        productId = getIntent().getStringExtra("id");
        sourceId = getIntent().getStringExtra("sourceId");
        sourceType = getIntent().getStringExtra("sourceType");

        initWebView();

        // Fades the title bar from transparent to white over the first title-bar-height pixels of
        // scroll. The title text appears only once scrolling passes that height.
        pro_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    ll_title.setBackgroundColor(Color.parseColor("#00000000"));
                    title_tv.setVisibility(View.GONE);

                } else if (scrollY <= ll_title.getHeight()) {
                    title_tv.setVisibility(View.GONE);
                    double ratio = Math.abs(scrollY);
                    double scrollRange = ll_title.getHeight();
                    // Example: with a 100 px title bar and scrollY 50, fraction is 0.5 and alpha
                    // is (int)(0.5 × 255) = 127, a half-opaque white.
                    double fraction = ratio / scrollRange;
                    ll_title.setBackgroundColor(Color.argb((int) (fraction * 255), 255, 255, 255));
                    // 颜色渐变

                } else {
                    title_tv.setVisibility(View.VISIBLE);
                    ll_title.setBackgroundColor(Color.parseColor("#ffffff"));
                }


            }
        });

        // Pull-to-refresh re-requests both detail and spec data.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadProductDetails();
                presenter.loadProductSpu();
                // Ends the refresh animation after a fixed 100 ms, whether or not the requests
                // have returned.
                refreshLayout.finishRefresh(100);


            }
        });

        // Spec data is requested alongside details, so the buy button may be ignored until
        // ProSpuSuccess has stored spuData.
        presenter.loadProductSpu();
        presenter.loadProductDetails();

    }

    /**
     * Sets up the WebView that renders the product description HTML: caching is off, pages fit the
     * width, zoom is off, and text is in UTF-8.
     */
    public final void initWebView() {

        webview.getSettings().setSupportZoom(false);

        webview.getSettings().setUseWideViewPort(true);

        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8"); //设置编码格式

        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webview.getSettings().setAllowFileAccess(true);

        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A fixed 100% text zoom keeps the description's text size independent of the system
            // font-size setting.
            webview.getSettings().setTextZoom(100);
        } else {
            webview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {


                // Every link tapped in the description is loaded inside this same WebView;
                // returning true stops it from being handed to another app.
                view.loadUrl(url);

                return true;
            }

        });

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        webview.getSettings().setDomStorageEnabled(true);
    }

    /**
     * Toggles the favorite state. It requires login and ignores clicks within 1.5 s of the
     * previous one.
     */
    @OnClick(R.id.is_collect_ll)
    public void is_collect_ll() {
        if(AppUtils.checkLogin(this)) {
            if (isFastClick(1500L)) {
                return;
            }
            // The icon and flag change before the request finishes. CollectFail and
            // CancleCollectFail put them back if the server call fails.
            if ("1".equals(collectFlag)) {
                collectFlag = "0";
                collect_iv.setImageResource(R.drawable.nocollect_icon);
                presenter.cancelCollect("1");
            } else {
                collectFlag = "1";
                collect_iv.setImageResource(R.drawable.collect_icon);
                presenter.collect();
            }
        }
    }

    /**
     * Posts a fixed series of OrderInfo events and an IdHolder, then opens the order management
     * screen titled as the shopping cart and closes this page.
     */
    @OnClick(R.id.toshopcar_ll)
    public void toshopcar_ll() {
        EventBus.getDefault().post(new OrderInfo(33));
        EventBus.getDefault().post(new OrderInfo(23));
        EventBus.getDefault().post(new OrderInfo(44));
        EventBus.getDefault().post(new OrderInfo(17));
        EventBus.getDefault().post(new OrderInfo(10));

        EventBus.getDefault().post(new IdHolder(1));
        Intent intent  = new Intent(this, OrderManagementActivty.class);
        intent.putExtra("title", "购物车");


        startActivity(intent);

        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        // This page finishes after starting the cart screen, so going back from the cart does not
        // return here.
        ActivityUtils.finishWithSlideOut(this);

    }

    /**
     * Opens the spec sheet. It needs login and loaded spec data, and applies the same 1.5 s
     * repeat-click guard.
     */
    @OnClick(R.id.buy_ll)
    public void selectSKU() {
        if (AppUtils.checkLogin(this)) {
            if (null == spuData)
                return;

            if (isFastClick(1500L)) {
                return;
            }

            showSkuPopup(spuData);


        }
    }

    /**
     * Builds and shows the bottom spec sheet, then wires quantity, close, add-to-cart and buy
     * handlers that all work on the shared selection fields.
     */
    public final void showSkuPopup(ProductSpuBeans.Data data) {
        View bottomView = LayoutInflater.from(this).inflate(R.layout.bottom_goods_sku, null);

        skuPopupWindow = AppUtils.createPopupWindow(bottomView);

        RecyclerView rvSku = bottomView.findViewById(R.id.rv_sku);
        ImageView ivClose = bottomView.findViewById(R.id.close_icon);
        ImageView ivReduce = bottomView.findViewById(R.id.minus_tv);
        ImageView ivPlus = bottomView.findViewById(R.id.add_tv);
        countEditText = bottomView.findViewById(R.id.count_et);
        skuIconView = bottomView.findViewById(R.id.pro_icon);
        skuPriceTv = bottomView.findViewById(R.id.vip_price);
        skuEarnTv = bottomView.findViewById(R.id.zuigao_jiangli_tv);
        skuStockTv = bottomView.findViewById(R.id.kucun_tv);
        skuSkuTv = bottomView.findViewById(R.id.show_guige);
        TextView addShopCarTv = bottomView.findViewById(R.id.addcar_tv);
        TextView buyTv = bottomView.findViewById(R.id.buy_tv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSku.setLayoutManager(linearLayoutManager);
        // The header starts with the product-level cover, lowest price and maximum saving.
        // Choosing a concrete item in selectedAttribute replaces them with that item's values.
        ImageLoader.loadImage(this, imageUrl, 0, 0, skuIconView);
        skuPriceTv.setText("" + AppUtils.formatDecimal("" + minPriceText, "###0.00"));
        skuEarnTv.setText("最高省" + AppUtils.formatDecimal("" + maxSelfMissionText, "###0.00"));

        // A product with spec groups gets a selectable list, and the item is resolved only after
        // every group is chosen. A product without specs but with items auto-selects the first
        // item. If neither case applies, nothing is selected and add/buy ask the user to choose a
        // spec.
        if (data != null && null != data.specsList && data.specsList.size() > 0) {
            skuAdapter = new SkuAdapter(getApplicationContext(), data.specsList, data.itemList);
            skuAdapter.setSkuInterface(this);
            rvSku.setAdapter(skuAdapter);
        } else {
            if (data != null && null != data.itemList && data.itemList.size() > 0) {
                selectedItemId = data.itemList.get(0).id + "";
                skuStockTv.setText("库存" + data.itemList.get(0).currentStock);
                stockLimit = Integer.valueOf(data.itemList.get(0).currentStock);
                skuSkuTv.setText("");
                skuEarnTv.setText("省" + AppUtils.formatDecimal("" + data.itemList.get(0).maxMission, "###0.00"));

            }
        }

        // Raises the count by one, but never above stockLimit. Example: stockLimit 3 and count 3
        // gives callCount 4 > 3, so a toast appears and the count stays 3.
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int lastCount = StringUtils.parseInt(countEditText.getText().toString());
                int callCount = lastCount + 1;
                if (callCount > stockLimit) {
                    AppUtils.showToast("超过库存数量");
                    return;
                }
                if (callCount > stockLimit) {
                    lastCount = stockLimit;
                } else {
                    lastCount = callCount;
                }
                countEditText.setText(lastCount + "");
                if (countEditText.getText().toString() != null && countEditText.getText().toString().length() > 0) {
                    // Puts the cursor after the new text so further typing appends to the number.
                    countEditText.setSelection(countEditText.getText().toString().length());
                }
                quantity = lastCount;
            }
        });
        // Lowers the count by one and stops at 1 with a toast. A count of 0 would go to -1 and is
        // clamped back to 0.
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = StringUtils.parseInt(countEditText.getText().toString());
                if (count == 1) {
                    AppUtils.showToast("宝贝的数量不能再减少了");
                    return;
                }

                count -= 1;
                if (count < 0) {
                    count = 0;
                }
                countEditText.setText(count + "");
                if (countEditText.getText().toString() != null && countEditText.getText().toString().length() > 0) {
                    countEditText.setSelection(countEditText.getText().toString().length());
                }
                quantity = count;
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != skuPopupWindow) {
                    skuPopupWindow.dismiss();
                }
            }
        });
        // Adding to the cart needs a chosen item and non-zero stock. The presenter is called with
        // only sourceId and sourceType; the item id and quantity are exposed through getItemId and
        // getQuantity.
        addShopCarTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItemId == null || selectedItemId.length() == 0) {
                    ToastUtils.show(ProductDetailsActivity.this, "请选择规格");
                    return;
                }
                // stockLimit is 0 only when the chosen item reports zero stock; the MAX_VALUE
                // default passes this check.
                if (stockLimit == 0) {
                    AppUtils.showToast("库存不足");
                    return;
                }
                ((ProductDetailsPresenter) getCartPresenter(ProductDetailsActivity.this)).addShopCar(sourceId, sourceType);
                if (null != skuPopupWindow) {
                    skuPopupWindow.dismiss();
                }

            }
        });
        // Buying now goes straight to order placement with the chosen item and quantity, after the
        // same spec and stock checks as add-to-cart.
        buyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedItemId == null || selectedItemId.length() == 0) {
                    ToastUtils.show(ProductDetailsActivity.this, "请选择规格");
                    return;
                }
                if (stockLimit == 0) {
                    AppUtils.showToast("库存不足");
                    return;
                }


                Intent intent = new Intent(ProductDetailsActivity.this, PlaceOrderActivity.class);
                intent.putExtra("ids", selectedItemId);
                intent.putExtra("type", "2");
                intent.putExtra("quantity", quantity + "");
                // Concatenating with "" turns a null source id or type into the text "null" in the
                // extras.
                intent.putExtra("sourceId", sourceId + "");
                intent.putExtra("sourceType", sourceType + "");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                if (null != skuPopupWindow) {
                    skuPopupWindow.dismiss();
                }

            }
        });
        // Dismissing the sheet by any route clears the selection so the next sheet starts fresh,
        // and hides the dimmed background shown with it.
        skuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stockLimit = Integer.MAX_VALUE;
                selectedItemId = "";
                quantity = 1;
                back_bg.setVisibility(View.GONE);
            }
        });

        // The sheet is anchored to the bottom of the page root, and back_bg is shown behind it as
        // a dim layer.
        if (skuPopupWindow != null) {
            skuPopupWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
            back_bg.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Sharing first records the share through the presenter. ShareRecordSuccess then opens the
     * share window with the returned record.
     */
    @OnClick(R.id.share_ll)
    public void share_ll() {

        if (AppUtils.checkLogin(this)) {
            // Checks for a stored non-empty token in addition to checkLogin before the share
            // request is sent.
            if (null != SpUtils.getString("token") && SpUtils.getString("token").length() > 0) {

                if (isFastClick(1500L)) {
                    return;
                }
                presenter.shareCustomerRecord("1", productId, "1", "id=" + productId, "");

            }
        }

    }

    @Override
    public ProductDetailsPresenter createPresenter() {
        return new ProductDetailsPresenter();
    }

    /**
     * Gives the presenter the product id taken from the launching intent.
     */
    @Override
    public String getId() {
        return productId;
    }

    /**
     * productData is kept only when non-null, so a failed or empty reload leaves the last good
     * data for sharing. bindProductDetails itself ignores null.
     */
    @Override
    public void ProSuccess(ProductDetailsBeans.Data data) {
        if (data != null) {
            productData = data;
        }
        bindProductDetails(data);


    }

    @Override
    public void ProFail() {

    }

    @Override
    public void ProSpuSuccess(ProductSpuBeans.Data data) {
        spuData = data;
    }

    @Override
    public void ProSpuFail() {

    }

    /**
     * The share window opens only if product details have already loaded, because it is built from
     * productData.
     */
    @Override
    public void ShareRecordSuccess(ShareRecordBean.DataBean shareRecordBean) {
        if (null != shareRecordBean) {
            shareRecord = shareRecordBean;
            if (productData != null) {
                showSharePlatWindow(productData);
            }
        }
    }

    @Override
    public void ShareRecordFail() {

    }

    @Override
    public void CollectSuccess() {
        AppUtils.showToast("收藏成功");
    }

    /**
     * Restores the not-collected state set optimistically in is_collect_ll.
     */
    @Override
    public void CollectFail() {
        collectFlag = "0";
        collect_iv.setImageResource(R.drawable.nocollect_icon);

    }

    @Override
    public void CancleCollectSuccess() {
        AppUtils.showToast("取消收藏成功");
    }

    /**
     * Restores the collected state after a failed removal from favorites.
     */
    @Override
    public void CancleCollectFail() {
        collectFlag = "1";
        collect_iv.setImageResource(R.drawable.collect_icon);

    }

    /**
     * Caches the user's profile and account figures in SpUtils as strings. Numeric values are
     * turned into strings by concatenation, so a null becomes "null".
     */
    @Override
    public void getPersonalInfoSuccess(PersonalBean.DataBean dataBean) {
        if (dataBean != null) {
            SpUtils.putString("totalAmount", dataBean.getCustomerAccountVO().getTotalAmount() + "");
            SpUtils.putString("recordedAmount", dataBean.getCustomerAccountVO().getRecordedAmount() + "");
            SpUtils.putString("currentAmount", dataBean.getCustomerAccountVO().getCurrentAmount() + "");
            SpUtils.putString("totalScore", dataBean.getCustomerAccountVO().getTotalScore() + "");
            SpUtils.putString("currentScore", dataBean.getCustomerAccountVO().getCurrentScore() + "");
            SpUtils.putString("recordedScore", dataBean.getCustomerAccountVO().getRecordedScore() + "");
            SpUtils.putString("motto", dataBean.getMotto());
            SpUtils.putString("qrCodeContent", dataBean.getQrCodeContent());
            SpUtils.putString("phoneNumber", dataBean.getPhoneNumber());
            SpUtils.putString("isBoundWechat", dataBean.getIsBoundWechat() + "");
            SpUtils.putString("headImgUrl", dataBean.getHeadImgUrl());
            SpUtils.putString("tip", dataBean.getTip());
            // The invitation codes are written only when present, so a missing code keeps whatever
            // value was cached before.
            if (dataBean.getParentInvitationCode() != null) {
                SpUtils.putString("parentInvitationCode", dataBean.getParentInvitationCode() + "");
            }
            SpUtils.putString("nickName", dataBean.getNickName());
            if (null != dataBean.getInvitationCode()) {
                SpUtils.putString("invitationCode", dataBean.getInvitationCode());
            }
            SpUtils.putString("level", dataBean.getCustomerLevelVO().getName() + "");
            SpUtils.putString("gender", dataBean.getGender());
            SpUtils.putString("currentAmount", dataBean.getCustomerAccountVO().getCurrentAmount() + "");
        }
    }

    /**
     * The three static accessors all return the same presenter instance, typed as BasePresenter.
     * Callers cast the result back, as the add-to-cart handler does.
     */
    public static BasePresenter getDetailsPresenter(ProductDetailsActivity productDetailsActivity) {
        return productDetailsActivity.presenter;
    }

    public static BasePresenter getRefreshPresenter(ProductDetailsActivity productDetailsActivity) {
        return productDetailsActivity.presenter;
    }

    public static void requestStoragePermission(ProductDetailsActivity productDetailsActivity) {
        productDetailsActivity.ensureStoragePermission();
    }

    public static BasePresenter getCartPresenter(ProductDetailsActivity productDetailsActivity) {
        return productDetailsActivity.presenter;
    }

    /**
     * The share window is created once, from the product data and share record current at that
     * moment, and is then reused. Later refreshes or share records do not change its content.
     */
    public void showSharePlatWindow(ProductDetailsBeans.Data commodityVO) {
        if (null == sharePlatWindow) {
            sharePlatWindow = new SelectSharePlatWindow(commodityVO, this, "分享标题", "分享内容", "" + shareRecord.getCodeImageUrl(), "" + shareRecord.getCodeImageUrl());
            // The window asks this activity for storage permission through the callback instead of
            // requesting it itself.
            sharePlatWindow.setPermissionCallback(new SelectSharePlatWindow.PermissionCallback() {
                @Override
                public void requestPermission() {
                    requestStoragePermission(ProductDetailsActivity.this);
                }
            });

        }
        sharePlatWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);

    }

    /**
     * Requests storage access only when any of the listed permissions is missing; the result goes
     * to the activity's permission callback.
     */
    public final void ensureStoragePermission() {
        if (!PermissionUtil.hasPermissions(this, storagePermissions)) {
            PermissionUtil.requestPermissions(this, 0X0014, storagePermissions);
        }
    }

    /**
     * Fills the page from detail data: banner, effect state, prices, description HTML, cover image
     * and favorite state. It does nothing for null data.
     */
    public final void bindProductDetails(ProductDetailsBeans.Data data) {
        if (data != null) {
            String videoUrl = data.getVideoIntroductionUrl();
            // The banner receives both the picture list and the video URL, so a product video
            // becomes one of the banner pages.
            banner.setAdapter(new BannerVideoAdapter(this, DataBean.getTestDataVideo(data.getMainPictureList(), data.getVideoIntroductionUrl())))
                    .setIndicator(new NumIndicator(this))
                    .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {

                            Intent intent = new Intent(ProductDetailsActivity.this, BrowseImageActivity.class);
                            intent.putExtra("position", position);
                            // The viewer is told whether the banner includes a video: "1" when a
                            // video URL is present, "2" otherwise.
                            if (videoUrl != null && videoUrl.length() > 0) {
                                intent.putExtra("video", "1");
                            } else {
                                intent.putExtra("video", "2");
                            }
                            startActivity(intent);
                            overridePendingTransition(R.anim.animation_scale_in, 0);


                        }
                    })
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // 监听banner的滑动事件
                            LogUtils.log("position===" + position);
                            // Captures the video player the first time a selected page's view
                            // holder is a VideoViewHolder. After that it only logs whether the
                            // player is playing.
                            if (videoPlayer == null) {
                                RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
                                if (viewHolder instanceof VideoViewHolder) {
                                    VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
                                    videoPlayer = videoViewHolder.player;
                                }

                            } else {

                                LogUtils.log("isInPlayingState===" + videoPlayer.isInPlayingState());

                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });


            // An isEffect of 1 shows buy and share and hides the effect notice; any other value
            // hides buy and share and shows the notice.
            int isEffect = data.getIsEffect();

            if (isEffect == 1) {
                buy_ll.setVisibility(View.VISIBLE);
                share_ll.setVisibility(View.VISIBLE);
                effect_ll.setVisibility(View.GONE);
            } else {
                buy_ll.setVisibility(View.GONE);
                share_ll.setVisibility(View.GONE);
                effect_ll.setVisibility(View.VISIBLE);
            }
            pro_title.setText(data.getItemName() + "");
            sale_num_tv.setText("已售:" + data.getSales() + "件");
            zuigao_jiangli_tv.setText("最高省" + AppUtils.formatDecimal("" + data.getMaxSelfMission(), "###0.00"));
            // These strings are saved for the spec sheet header, which is built later, when the
            // user taps buy.
            maxSelfMissionText = data.getMaxSelfMission() + "";
            vip_price.setText("" + AppUtils.formatDecimal("" + data.getMinPrice(), "###0.00"));
            minPriceText = data.getMinPrice() + "";
            maxEarnMission_tv.setText("最高赚¥" + AppUtils.formatDecimal("" + data.getMaxEarnMission(), "###0.00"));
            minRetailPrice_tv.setText("市场价 ¥" + AppUtils.formatDecimal("" + data.getMinRetailPrice(), "###0.00"));
            // Setting the flags replaces any existing paint flags with strike-through plus
            // anti-aliasing.
            minRetailPrice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
            maxSelfMission_tv.setText("最高省¥" + AppUtils.formatDecimal("" + data.getMaxSelfMission(), "###0.00"));
            // The description is loaded as an HTML string with no base URL after AppUtils adjusts
            // its images, so relative links in it have no base to resolve against.
            webview.loadDataWithBaseURL(null, AppUtils.adjustHtmlImages(data.getItemDesc(), this), "text/html", "utf-8", null);


            // imageUrl keeps its previous value when the picture list is null or empty.
            if (data.getMainPictureList() != null && data.getMainPictureList().size() > 0) {
                imageUrl = data.getMainPictureList().get(0);
            }

            collectFlag = data.getIsCollect();
            if ("1".equals(collectFlag)) {
                collect_iv.setImageResource(R.drawable.collect_icon);
            } else {
                collect_iv.setImageResource(R.drawable.nocollect_icon);
            }

        }
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public void addShopCarSuccess() {
        ToastUtils.show(ProductDetailsActivity.this, "添加购物车成功");
        EventBus.getDefault().post(new OrderInfo(7));
    }

    @Override
    public void addShopCarFail() {

    }

    /**
     * Concatenation returns "null" as text when no item has ever been chosen, and "" after a
     * dismiss or uncheck.
     */
    @Override
    public String getItemId() {
        return "" + selectedItemId;
    }

    /**
     * Joins the selected value of each spec group with "-" and looks for the item whose
     * itemSpecsValueIds equals that string. Example: ["12","7"] gives "12-7", and the matching
     * item's price, saving, stock and id become current.
     */
    @Override
    public void selectedAttribute(String[] selectList) {
        // Any change of spec restarts the quantity at 1, so a count chosen for another item cannot
        // exceed this item's stock unnoticed.
        countEditText.setText("1");
        quantity = 1;
        String selectedstr = "";
        for (int i = 0; i < selectList.length; i++) {
            String cont = null;
            if (!TextUtils.isEmpty(selectList[i])) {
                cont = selectList[i];
            } else {
                cont = "";
            }

            if (i == selectList.length - 1) {
                selectedstr += cont;
            } else {
                selectedstr += cont + "-";
            }
        }

        // A trailing "-" means the last group is unselected, for example ["12",""] gives "12-", so
        // no item lookup is done. An empty earlier group, as in "-7", still reaches the
        // comparison.
        if (!selectedstr.endsWith("-")) {
            if (null != spuData && null != spuData.itemList && spuData.itemList.size() > 0) {
                for (int i = 0; i < spuData.itemList.size(); i++) {

                    LogUtils.log("selectedstr===" + selectedstr);
                    if (selectedstr.equals(spuData.itemList.get(i).itemSpecsValueIds)) {
                        ProductSpuBeans.Data.ItemList itemList1 = spuData.itemList.get(i);
                        // Keeps the current header image when the item has no picture of its own.
                        if (itemList1.img.length() > 0) {
                            ImageLoader.loadImage(this, itemList1.img, 0, 0, skuIconView);
                        }

                        skuPriceTv.setText("" + itemList1.price);
                        skuEarnTv.setText("省" + AppUtils.formatDecimal("" + itemList1.maxMission, "###0.00"));
                        skuStockTv.setText("库存" + itemList1.currentStock);
                        // The chosen item's stock becomes the cap used by the plus button and the
                        // zero-stock checks.
                        stockLimit = Integer.valueOf(itemList1.currentStock);
                        skuSkuTv.setText("已选择：" + itemList1.itemFullSpecs);
                        selectedItemId = itemList1.id + "";
                        // Stops at the first match; a later item with the same value string would
                        // never be chosen.
                        return;
                    }

                }
            }
        }

    }

    /**
     * Puts the sheet back in the "no item chosen" state after a spec is deselected, so add and buy
     * will ask for a spec again.
     */
    @Override
    public void uncheckAttribute(String[] selectList) {
        skuStockTv.setText("库存--");
        skuSkuTv.setText("请选择规格");
        selectedItemId = "";
        stockLimit = Integer.MAX_VALUE;
    }

    /**
     * Empty or null URLs leave the current header image unchanged.
     */
    @Override
    public void selectedImgurl(String url) {
        if (url != null && url.length() > 0) {
            ImageLoader.loadImage(this, url, 0, 0, skuIconView);
        }

    }

    @Override
    public void getPersonalInfoFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only a dialog that exists and is showing.
        if (null != loadDialog && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes or pauses the banner video with the activity lifecycle, once a player has been
        // captured in onPageSelected.
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops banner auto-scrolling while the page is not visible.
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (banner != null) {
            banner.destroy();
        }
        // Releases every GSY video player in the process, not only this page's banner video.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        // The WebView is detached from its parent before destroy. Its cache and history are
        // cleared first, since the description is not meant to be cached.
        if (null != webview) {
            webview.clearCache(true);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo info) {

        // Three message ids are handled: one closes the page, one records a share using the
        // event's title, and one reloads the user profile when a token is stored. Other ids are
        // ignored.
        if (info != null && info.getId() == 19) {

            ActivityUtils.finishWithSlideOut(this);


        } else if (info != null && info.getId() == 43) {
            presenter.shareRecord(productId, "" + info.getTitle());

        } else if (info != null && info.getId() == 4) {

            String token = SpUtils.getString("token");
            if (token.length() > 0) {
                presenter.loadPersonalInfo();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before the activity finishes, so no playback events reach
        // it while it closes.
        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
        }

        super.onBackPressed();

    }

}
