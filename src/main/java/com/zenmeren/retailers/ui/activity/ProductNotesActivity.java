/*
 * Builds a product-note page from a server response made of components, each turned into its own
 * view. initData reads the "id" extra and asks the presenter to load the note, and pull-to-refresh
 * repeats the same load. On success the container is cleared and each component is rendered by its
 * componentType string, in list order. Taps lead either to openTarget or straight to
 * ProductDetailsActivity, and they are gated by statusCode, a field copied from the last
 * successful load. An OrderInfo event with id 23 closes the screen.
 */
package com.zenmeren.retailers.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IProductNotesView;
import com.zenmeren.retailers.ui.activity.login.LoginActivity;
import com.zenmeren.retailers.ui.bean.ProductNoteBean;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;
import com.to.aboomy.banner.IndicatorView;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.ProductNotesPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.DisplayUtils;
import app.util.SpUtils;
import app.widget.banner.transformer.BannerPageTransformer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the IProductNotesView for ProductNotesPresenter, so the page content arrives through
 * getProductNoteInfoSuccess.
 */
public class ProductNotesActivity  extends BaseMvpActivity<IProductNotesView, ProductNotesPresenter> implements IProductNotesView {

    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.title)
    public TextView title;
    /**
     * Vertical container that getProductNoteInfoSuccess empties and refills; each add* method
     * appends one view to it, at its end, when that component has configs.
     */
    @BindView(R.id.home_layout)
    public LinearLayout home_layout;
    @Override
    public int getLayout() {
        return R.layout.productnote_activity;
    }

    @Override
    public void initView() {

    }
    /**
     * Value of the "id" extra; it is sent again on every pull-to-refresh, so a refresh always
     * reloads the same note.
     */
    public String productId;
    /**
     * Copy of productId; openTarget forwards it as "sourceId" with sourceType "2" when it opens
     * product details.
     */
    public String sourceId;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Taken from the last successful load. "1" turns taps into a "starting soon" toast and "3"
     * into an "ended, thanks for taking part" toast. Any other value, including null before the
     * first result, lets navigation go ahead.
     */
    public String statusCode;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extra gives null here, and that null is what the presenter receives.
        productId=getIntent().getStringExtra("id");
        sourceId=productId;
        presenter.loadProductNote(productId);
        // Only pull-down refresh is used; the whole page comes from a single loadProductNote call.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh fires the same load as the initial open; the success callback clears and
                // rebuilds the page rather than appending.
                presenter.loadProductNote(productId);
                // finishRefresh(400) ends the refresh indicator after 400 ms, whether or not the
                // load has returned yet.
                refreshLayout.finishRefresh(400);
            }
        });

    }
//轮播图的Holder
    public class PriceBannerHolderCreator implements HolderCreator {
        /**
         * Builds one page for the price carousel from addXBanner: the config's image with its
         * price prefixed by "¥". The data is cast to ConfigsBean, so the pages must be that type.
         */
        @Override
        public View createView(Context context, int position, Object data) {
            ProductNoteBean.DataBean.ComponentsBean.ConfigsBean bean = (ProductNoteBean.DataBean.ComponentsBean.ConfigsBean) data;
            View view = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_banner_image, null);
            TextView price_tv = view.findViewById(R.id.price_tv);
            AspectRatioImageView bannerView = view.findViewById(R.id.iv);
            // Concatenating with "" passes the text "null" instead of a null reference when the
            // config has no image URL.
            ImageLoader.loadImage(context, "" + bean.getImgUrl(), 0, 0, bannerView);
            price_tv.setText("¥" + bean.getItemPrice());
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same statusCode gate as openTarget. When open, the tap goes to product
                    // details with the config's value as "id" and, unlike openTarget, without
                    // sourceId or sourceType.
                    if ("1".equals(statusCode)) {
                        AppUtils.showToast("活动即将开始");
                    } else if ("3".equals(statusCode)) {
                        AppUtils.showToast("活动已经结束，感谢参与");
                    } else {
                        Intent intent = new Intent(ProductNotesActivity.this, ProductDetailsActivity.class);
                        intent.putExtra("id", bean.getValue());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                }
            });
            return view;
        }
    }
    // 图片轮播
    public class BannerHolderCreator implements HolderCreator {
        /**
         * Server componentHeight, used only to pick an aspect ratio from the same thresholds that
         * addBanner uses for the banner's own height.
         */
        public int height;
        public BannerHolderCreator(int height) {
            this.height=height;
        }

        @Override
        public View createView(Context context, int position, Object data) {
            ProductNoteBean.DataBean.ComponentsBean.ConfigsBean bean = (ProductNoteBean.DataBean.ComponentsBean.ConfigsBean) data;
            AspectRatioImageView iv = new AspectRatioImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // For example, componentHeight 1200 gives 1.4, 600 gives 0.7 and 300 gives 0.28;
            // exactly 500 or 1000 fall into the higher bucket.
            if (height >= 1000) {
                iv.setAspectRatio(1.4f);
            } else if (height >= 500) {
                iv.setAspectRatio(0.7f);
            } else {
                iv.setAspectRatio(0.28f);
            }

            ImageLoader.loadImage(context, "" + bean.getImgUrl(), 0, 0, iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delegates to openTarget, which applies the statusCode gate and routes by
                    // attribute.
                    openTarget(bean.getAttribute(), bean.getValue(), bean.getActivityAttribute(), bean.getActivityValue());
                }
            });
            return iv;
        }
    }

    @Override
    public ProductNotesPresenter createPresenter() {
        return new ProductNotesPresenter();
    }

    @Override
    public void getProductNoteInfoSuccess(ProductNoteBean.DataBean data) {
        // A null result or an empty component list returns before anything is touched, so the
        // previous page and previous statusCode stay on screen.
        if(data==null||data.getComponents()==null||data.getComponents().size()<=0){
            return;
        }
        // Updated before the views are built; taps on both old and new views read this field when
        // clicked.
        statusCode=data.getStatusCode();
        title.setText(""+data.getName());
        // Cleared first so that a refresh replaces the components instead of stacking a second
        // copy under the first.
        home_layout.removeAllViews();
        // Dispatch by type: "3" banner, "1" image grid, "2" image over title, "7" image beside
        // title, "6" large header with items, "4" small header with items, "5" price carousel.
        // Unknown types are skipped.
        for(int i=0;i<data.getComponents().size();i++) {
            ProductNoteBean.DataBean.ComponentsBean bean = data.getComponents().get(i);
            if ("3".equals(bean.getComponentType())) {
                addBanner(bean, home_layout);
            } else if ("1".equals(bean.getComponentType())) {
                addImageTable(bean, home_layout);
            } else if ("2".equals(bean.getComponentType())) {//上下样式
                addUpDownItems(bean, home_layout);
            } else if ("7".equals(bean.getComponentType())) {//左右样式
                addLeftRightItems(bean, home_layout);
            } else if ("6".equals(bean.getComponentType())) {//大图轮播滑动
                addBigImageBanner(bean, home_layout);
            } else if ("4".equals(bean.getComponentType())) {//小轮播
                addSmallBanner(bean, home_layout);
            }else if ("5".equals(bean.getComponentType())) {//Xbanner轮播
                addXBanner(bean, home_layout);
            }
        }
    }

    /**
     * Adds a price carousel of the component's configs, each page built by
     * PriceBannerHolderCreator, with a dot indicator in grey and gold.
     */
    public final void addXBanner(ProductNoteBean.DataBean.ComponentsBean bean, LinearLayout home_layout) {
        if (bean == null || bean.getConfigs() == null) {
            return;
        }
        View  view= LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_xbanner, null);
        Banner priceBanner = view.findViewById(R.id.bigbanner);
        IndicatorView indicatorView = new IndicatorView(this);
        indicatorView.setIndicatorColor(Color.parseColor("#FFCCCCCC"));
        indicatorView.setIndicatorSelectorColor(Color.parseColor("#ffb7781b"));
        priceBanner.setIndicator(indicatorView);

        priceBanner.setHolderCreator(new PriceBannerHolderCreator());
        //设置数据源
        priceBanner.setPages(bean.getConfigs());
        // Automatic play is switched off for this carousel, unlike addBanner, which sets a 5000 ms
        // turning interval.
        priceBanner.setAutoPlay(false);
        priceBanner.startTurning();

        // The middle argument is 150 dp converted to pixels with DisplayUtils.toPx for this
        // screen.
        priceBanner.setPageMargin(-10, DisplayUtils.toPx(this,150), -10);
        priceBanner.setPageTransformer(true, new BannerPageTransformer());
        home_layout.addView(view);
    }
    /**
     * Adds a header image whose tap follows the component's banner target, followed by one item
     * card per config appended to image_ll in list order.
     */
    public final void addBigImageBanner(ProductNoteBean.DataBean.ComponentsBean bean, LinearLayout home_layout) {
        if(bean==null||bean.getConfigs()==null){
            return;
        }
        View view = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_bigimgeandbanner, null);
        ImageView banner_iv = view.findViewById(R.id.banner_iv);
        LinearLayout image_ll = view.findViewById(R.id.image_ll);
        // The header comes from getBanner(), not from the configs list that the guard above
        // checks.
        ImageLoader.loadImage(ProductNotesActivity.this, "" + bean.getBanner().getImgUrl(), 0, 0, banner_iv);
        banner_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTarget(bean.getBanner().getAttribute(), bean.getBanner().getValue(), bean.getBanner().getActivityAttribute(), bean.getBanner().getActivityValue());

            }
        });
        for (int i = 0; i < bean.getConfigs().size(); i++) {
            ProductNoteBean.DataBean.ComponentsBean.ConfigsBean childbean = bean.getConfigs().get(i);
            View itemView = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_bigbanner, null);
            AspectRatioImageView item_iv = itemView.findViewById(R.id.item_iv);
            TextView item_title_tv = itemView.findViewById(R.id.item_title);
            TextView item_price_tv = itemView.findViewById(R.id.item_yuanprice_tv);
            TextView zuigao_jiangli_tv = itemView.findViewById(R.id.zuigao_jiangli_tv);
            item_title_tv.setText("" + childbean.getItemName());
            item_price_tv.setText("" + childbean.getItemPrice());
            // Shows the reward as "save up to" followed by maxEarnMission.
            zuigao_jiangli_tv.setText("最高省" + childbean.getMaxEarnMission());
            // Passes defaultsrectangle_img for both drawable arguments, where the other loaders in
            // this class pass 0.
            ImageLoader.loadImage(ProductNotesActivity.this, "" + bean.getConfigs().get(i).getImgUrl(), R.drawable.defaultsrectangle_img, R.drawable.defaultsrectangle_img, item_iv);
            // The tag holds the card's index, so the click reads configs.get(pos); for example,
            // the third card carries tag 2.
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(statusCode)) {
                        AppUtils.showToast("活动即将开始");
                    } else if ("3".equals(statusCode)) {
                        AppUtils.showToast("活动已经结束，感谢参与");
                    } else {
                        int pos = (int) itemView.getTag();
                        // When useSelf is "1", every card opens the header banner's target instead
                        // of its own item. Otherwise the card opens product details by
                        // itemCommonId, not by value.
                        if ("1".equals(bean.getUseSelf())) {
                            openTarget(bean.getBanner().getAttribute(), bean.getBanner().getValue(), bean.getBanner().getActivityAttribute(), bean.getBanner().getActivityValue());

                        } else {
                            Intent intent = new Intent(ProductNotesActivity.this, ProductDetailsActivity.class);
                            intent.putExtra("id", bean.getConfigs().get(pos).getItemCommonId());
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }

                    }

                }
            });
            image_ll.addView(itemView);
        }

        home_layout.addView(view);
    }
    /**
     * Adds an auto-turning image banner whose height follows componentHeight: 1000 and up uses
     * dp_534, 500 to 999 uses dp_264, and below 500 uses dp_105.
     */
    public final void addBanner(ProductNoteBean.DataBean.ComponentsBean bean, LinearLayout home_layout) {
        if(bean==null||bean.getConfigs()==null){
            return;
        }
        View view = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_banner, null);
        Banner newsBanner=view.findViewById(R.id.banner);

        int componentHeight = bean.getComponentHeight();
        int h = 0;
        if (bean.getComponentHeight()>= 1000) {
            // The dimension resource is run through DisplayUtils.toDp here and multiplied by the
            // scaled density at the layout step below.
            h = DisplayUtils.toDp(this, getResources().getDimension(R.dimen.dp_534));
        } else if (bean.getComponentHeight() >= 500) {
            h = DisplayUtils.toDp(this, getResources().getDimension(R.dimen.dp_264));
        } else {
            h = DisplayUtils.toDp(this, getResources().getDimension(R.dimen.dp_105));
        }
        IndicatorView indicatorView = new IndicatorView(this);
        indicatorView.setIndicatorColor(Color.parseColor("#FFCCCCCC"));
        indicatorView.setIndicatorSelectorColor(Color.parseColor("#ffb7781b"));
        newsBanner.setIndicator(indicatorView);

        // The holder gets the same componentHeight, so the page images use the ratio bucket that
        // matches the banner height chosen above.
        newsBanner.setHolderCreator(new BannerHolderCreator(bean.getComponentHeight()));
        // Pages advance every 5000 ms.
        newsBanner.setAutoTurningTime(5000L);
        //设置数据源
        newsBanner.setPages(bean.getConfigs());
        // The cast holds only while the Banner's parent in item_banner is a LinearLayout, because
        // a view's layout params take their type from its parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) newsBanner.getLayoutParams();

        // The result is rounded to whole pixels; for example, h of 264 at a scaled density of 2.0
        // gives 528.
        layoutParams.height = Math.round(h * AppUtils.getScaledDensity(this));


        newsBanner.setLayoutParams(layoutParams);
        home_layout.addView(view);
    }
    /**
     * Same structure as addBigImageBanner, using the small layouts: header image plus item cards,
     * with no reward text and no placeholder drawables.
     */
    public final void addSmallBanner(ProductNoteBean.DataBean.ComponentsBean bean, LinearLayout home_layout) {
        if(bean==null||bean.getConfigs()==null){
            return;
        }
        View view = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_smallimgeandbanner, null);
        ImageView banner_iv = view.findViewById(R.id.banner_iv);
        LinearLayout image_ll = view.findViewById(R.id.image_ll);
        ImageLoader.loadImage(ProductNotesActivity.this, "" + bean.getBanner().getImgUrl(), 0, 0, banner_iv);
        banner_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTarget(bean.getBanner().getAttribute(), bean.getBanner().getValue(), bean.getBanner().getActivityAttribute(), bean.getBanner().getActivityValue());

            }
        });
        for (int i = 0; i < bean.getConfigs().size(); i++) {
            ProductNoteBean.DataBean.ComponentsBean.ConfigsBean childbean = bean.getConfigs().get(i);
            View itemView = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_smallbanner, null);
            ImageView item_iv = itemView.findViewById(R.id.item_iv);
            TextView item_title_tv = itemView.findViewById(R.id.item_title);
            TextView item_price_tv = itemView.findViewById(R.id.item_yuanprice_tv);
            item_title_tv.setText("" + childbean.getItemName());
            item_price_tv.setText("" + childbean.getItemPrice());
            ImageLoader.loadImage(ProductNotesActivity.this, "" + bean.getConfigs().get(i).getImgUrl(), 0, 0, item_iv);
            itemView.setTag(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(statusCode)) {
                        AppUtils.showToast("活动即将开始");
                    } else if ("3".equals(statusCode)) {
                        AppUtils.showToast("活动已经结束，感谢参与");
                    } else {
                        int pos = (int) itemView.getTag();
                        // useSelf "1" sends every card to the header banner's target. Otherwise
                        // the card goes to details by itemCommonId.
                        if ("1".equals(bean.getUseSelf())) {
                            openTarget(bean.getBanner().getAttribute(), bean.getBanner().getValue(), bean.getBanner().getActivityAttribute(), bean.getBanner().getActivityValue());

                        } else {
                            Intent intent = new Intent(ProductNotesActivity.this, ProductDetailsActivity.class);
                            intent.putExtra("id", bean.getConfigs().get(pos).getItemCommonId());
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }

                    }

                }
            });
            image_ll.addView(itemView);
        }

        home_layout.addView(view);
    }

    /**
     * Lays the configs out in a TableLayout, componentColumnNum per row, as tappable images.
     */
    public final void addImageTable(ProductNoteBean.DataBean.ComponentsBean bean, LinearLayout home_layout) {
        if(bean==null||bean.getConfigs()==null){
            return;
        }
        View view = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_tablelayout, null);
        TableLayout tableLayout = view.findViewById(R.id.table_layout);
        TableRow row = null;
        for (int i = 0; i < bean.getConfigs().size(); i++) {
            // A new row starts at each multiple of the column count; for example, 3 columns and 7
            // configs give rows of 0–2, 3–5 and 6. The count must be positive, because with 0 the
            // expression i % 0 throws ArithmeticException once i reaches 1.
            if (i == 0 || i % bean.getComponentColumnNum() == 0) {
                row = new TableRow(ProductNotesActivity.this);
                tableLayout.addView(row);
            }
            View itemView = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_imge, null);
            AspectRatioImageView item_iv = itemView.findViewById(R.id.item_iv_img);
            int componentHeight = bean.getComponentHeight();
            // Ratio and height are fixed per column count. Two columns with componentHeight 170
            // get the shorter variant. Counts outside 1 to 4 keep the server componentHeight and
            // the layout's own ratio.
            if (bean.getComponentColumnNum() == 1) {
                item_iv.setAspectRatio(0.27f);
                componentHeight = DisplayUtils.toDp(this, getResources().getDimension(R.dimen.dp_100));
            } else if (bean.getComponentColumnNum() == 2) {
                if(bean.getComponentHeight()==170){
                    item_iv.setAspectRatio(0.45f);
                    componentHeight = DisplayUtils.toDp(this, getResources().getDimension(R.dimen.dp_85));
                }else{
                    item_iv.setAspectRatio(0.52f);
                    componentHeight = DisplayUtils.toDp(this, getResources().getDimension(R.dimen.dp_99));
                }
            } else if (bean.getComponentColumnNum() == 3) {
                item_iv.setAspectRatio(0.68f);
                componentHeight = DisplayUtils.toDp(this, getResources().getDimension(R.dimen.dp_85));
            } else if (bean.getComponentColumnNum() == 4) {
                item_iv.setAspectRatio(1.42f);
                componentHeight = DisplayUtils.toDp(this, getResources().getDimension(R.dimen.dp_134));
            }
            ViewGroup.LayoutParams layoutParams = item_iv.getLayoutParams();

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //用dp适配
            layoutParams.height = Math.round(componentHeight * AppUtils.getScaledDensity(this));
            item_iv.setLayoutParams(layoutParams);

            // The index is stored on the image so the listener can look up its config when tapped.
            item_iv.setTag(i);
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) item_iv.getTag();
                    openTarget(bean.getConfigs().get(pos).getAttribute(), bean.getConfigs().get(pos).getValue(), bean.getConfigs().get(pos).getActivityAttribute(), bean.getConfigs().get(pos).getActivityValue());
                }
            });
            ImageLoader.loadImage(ProductNotesActivity.this, "" + bean.getConfigs().get(i).getImgUrl(), 0, 0, item_iv);
            row.addView(itemView);
        }
        home_layout.addView(view);
    }
    /**
     * Grid like addImageTable, but each cell shows an image beside a title, sized from the server
     * width and height.
     */
    public final void addLeftRightItems(ProductNoteBean.DataBean.ComponentsBean bean, LinearLayout home_layout) {
        if(bean==null||bean.getConfigs()==null){
            return;
        }
        View view = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_tablelayout, null);
        TableLayout tableLayout = view.findViewById(R.id.table_layout);
        TableRow row = null;
        for (int i = 0; i < bean.getConfigs().size(); i++) {
            if (i == 0 || i % bean.getComponentColumnNum() == 0) {
                row = new TableRow(ProductNotesActivity.this);
                tableLayout.addView(row);
            }
            View itemView = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_imgetv_leftright, null);
            ImageView item_iv = itemView.findViewById(R.id.item_iv_img);
            TextView title_tv = itemView.findViewById(R.id.title_tv);
            title_tv.setText(""+bean.getConfigs().get(i).getTitle());
            int componentWidth = bean.getComponentWidth();
            int componentHeight = bean.getComponentHeight();
            ViewGroup.LayoutParams layoutParams = item_iv.getLayoutParams();

            // The integer division happens before scaling. For example, width 375 becomes 187,
            // then 374 pixels at a density of 2.0, so odd sizes lose half a unit.
            layoutParams.width = Math.round(componentWidth / 2 * AppUtils.getScaledDensity(this));
            layoutParams.height = Math.round(componentHeight / 2 * AppUtils.getScaledDensity(this));
            item_iv.setLayoutParams(layoutParams);

            item_iv.setTag(i);
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) item_iv.getTag();
                    openTarget(bean.getConfigs().get(pos).getAttribute(), bean.getConfigs().get(pos).getValue(), bean.getConfigs().get(pos).getActivityAttribute(), bean.getConfigs().get(pos).getActivityValue());
                }
            });
            ImageLoader.loadImage(ProductNotesActivity.this, "" + bean.getConfigs().get(i).getImgUrl(), 0, 0, item_iv);
            row.addView(itemView);
        }
        home_layout.addView(view);
    }
    /**
     * Same grid and sizing as addLeftRightItems; only the cell layout differs, with the image
     * above the title.
     */
    public final void addUpDownItems(ProductNoteBean.DataBean.ComponentsBean bean, LinearLayout home_layout) {
        if(bean==null||bean.getConfigs()==null){
            return;
        }
        View view = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_tablelayout, null);
        TableLayout tableLayout = view.findViewById(R.id.table_layout);
        TableRow row = null;
        for (int i = 0; i < bean.getConfigs().size(); i++) {
            if (i == 0 || i % bean.getComponentColumnNum() == 0) {
                row = new TableRow(ProductNotesActivity.this);
                tableLayout.addView(row);
            }
            View itemView = LayoutInflater.from(ProductNotesActivity.this).inflate(R.layout.item_imgetv_updown, null);
            ImageView item_iv = itemView.findViewById(R.id.item_iv_img);
            TextView title_tv = itemView.findViewById(R.id.title_tv);
            title_tv.setText(""+bean.getConfigs().get(i).getTitle());
            int componentWidth = bean.getComponentWidth();
            int componentHeight = bean.getComponentHeight();
            ViewGroup.LayoutParams layoutParams = item_iv.getLayoutParams();

            // Halved with integer division before multiplying by the scaled density, as in
            // addLeftRightItems.
            layoutParams.width = Math.round(componentWidth / 2 * AppUtils.getScaledDensity(this));
            layoutParams.height = Math.round(componentHeight / 2 * AppUtils.getScaledDensity(this));
            item_iv.setLayoutParams(layoutParams);

            item_iv.setTag(i);
            item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) item_iv.getTag();
                    openTarget(bean.getConfigs().get(pos).getAttribute(), bean.getConfigs().get(pos).getValue(), bean.getConfigs().get(pos).getActivityAttribute(), bean.getConfigs().get(pos).getActivityValue());
                }
            });
            ImageLoader.loadImage(ProductNotesActivity.this, "" + bean.getConfigs().get(i).getImgUrl(), 0, 0, item_iv);
            row.addView(itemView);
        }
        home_layout.addView(view);
    }
    @Override
    public void getProductNoteInfoFail() {
    }

    @OnClick(R.id.goback_iv)
    public void gobakc(){
        ActivityUtils.finishWithSlideOut(ProductNotesActivity.this);
    }
    @Override
    public void cancelLoadDialog() {
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        if (null != event && event.getId() == 23) {
            ActivityUtils.finishWithSlideOut(ProductNotesActivity.this);

        }
    }

    // 跳转
    public final void openTarget(String attribute, String value, String activityAttribute, String activityValue) {
        //1 分类      value=分类id
        //2 标签      value=标签id
        //3 h5页面    activityValue=地址
        //4 商品详情      value=商品通用id
        LogUtils.log("attribute==="+attribute);
        LogUtils.log("id==="+value);
        // Checked before attribute, so while the activity has not started or has ended, no target
        // opens, whatever the attribute is.
        if ("1".equals(statusCode)) {
            AppUtils.showToast("活动即将开始");
        } else if ("3".equals(statusCode)) {
            AppUtils.showToast("活动已经结束，感谢参与");
        } else {
            // Attribute "4" opens product details with value as "id", plus sourceId and sourceType
            // "2" so the details screen can tell where it was opened from.
            if ("4".equals(attribute)) {
                Intent intent = new Intent(ProductNotesActivity.this, ProductDetailsActivity.class);
                intent.putExtra("id", value);
                intent.putExtra("sourceId", sourceId);
                intent.putExtra("sourceType", "2");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

            } else if ("3".equals(attribute)) {
                // Attribute "3" only acts when activityAttribute is "2", and then opens
                // activityValue in WebViewActivity; any other activityAttribute does nothing.
                if ("2".equals(activityAttribute)) {
                    // A URL containing "loginRequired=1" needs a stored token. With an empty
                    // token, the tap shows "please log in" and opens LoginActivity instead, and
                    // the page is not opened by this tap.
                    if(activityValue.contains("loginRequired=1")){
                        String token = SpUtils.getString("token");
                        if (token.length() == 0) {
                            AppUtils.showToast("请先登录");
                            startActivity(new Intent(this, LoginActivity.class));
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        } else {
                            Intent intent = new Intent(ProductNotesActivity.this, WebViewActivity.class);
                            intent.putExtra("url", activityValue);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }
                    }else{
                        Intent intent = new Intent(ProductNotesActivity.this, WebViewActivity.class);
                        intent.putExtra("url", activityValue);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }

                }

            } else if ("1".equals(attribute)) {
                // Attribute "1" lists a category: value becomes categoryId with searchType "2".
                Intent intent = new Intent(ProductNotesActivity.this, ClassListActivity.class);
                intent.putExtra("from", "home");
                intent.putExtra("categoryId", value);
                intent.putExtra("searchType", "2");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            } else if ("2".equals(attribute)) {
                // Attribute "2" lists a label: value becomes labelId with searchType "3".
                Intent intent = new Intent(ProductNotesActivity.this, ClassListActivity.class);
                intent.putExtra("from", "home");
                intent.putExtra("labelId", value);
                intent.putExtra("searchType", "3");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }  else if ("6".equals(attribute)) {
                // Attribute "6" opens another instance of this same screen with value as its "id",
                // so note pages can nest. Attributes not handled here, such as "5", do nothing.
                Intent intent = new Intent(ProductNotesActivity.this, ProductNotesActivity.class);
                intent.putExtra("id", value);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        }
    }
}
