/*
 * Shows a store's home page: a collapsing header with the store's details, one or two product
 * tabs, a cart totals bar, and buttons to favorite, share, call, open the cart and check out. Each
 * presenter request carries storeId and, for cart work, a cart type equal to the selected tab
 * position plus one. Results come back through the IStoreDetailsView callbacks, which update the
 * views, the two StoreDetailsFragment tabs and the cart dialog. The StoreDetailsBean saved in
 * getStoreDetailsInfoSuccess is shared state that later checks read for the store's open or closed
 * status. The fragments report count and price changes back through listeners, and only the
 * selected tab's report updates the totals bar.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IStoreDetailsView;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.LiveShopCarBean;
import com.zenmeren.retailers.ui.bean.StoreDetailsBean;
import com.zenmeren.retailers.ui.dialog.LiveShopCarDialog;
import com.zenmeren.retailers.ui.fragment.StoreDetailsFragment;
import com.zenmeren.retailers.utils.LogUtils;
import com.zenmeren.retailers.utils.RatingBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.bumptech.glide.request.target.SimpleTarget;
import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.StoreDetailsPresenter;
import app.ui.adapter.PagerFragmentAdapter;
import app.util.AppUtils;
import app.util.NumberFormatUtils;
import app.util.DisplayUtils;
import app.util.WxShareHelper;
import app.util.ActivityUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家主页
 */
public class StoreDetailsActivity extends BaseMvpActivity<IStoreDetailsView, StoreDetailsPresenter> implements IStoreDetailsView {

    @BindView(R.id.app_bar)
    public AppBarLayout app_bar;
    @BindView(R.id.toolbar)
    public ViewGroup toolbar;
    @BindView(R.id.goback_iv)
    public ImageView backIv;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.explain_iv)
    public ImageView markIv;
    @BindView(R.id.share_iv)
    public ImageView shareIv;
    @BindView(R.id.store_details_back_iv)
    public ImageView headBackIv;
    @BindView(R.id.store_details_logo_img)
    public ImageView logoImg;
    @BindView(R.id.store_details_type_iv)
    public ImageView storeStatueIv;
    @BindView(R.id.store_details_name_tv)
    public TextView nameTv;
    @BindView(R.id.rb)
    public RatingBar ratingBar;
    @BindView(R.id.store_details_time_tv)
    public TextView timeTv;
    @BindView(R.id.store_details_content_tv)
    public TextView contentTv;
    @BindView(R.id.store_details_address_tv)
    public TextView addressTv;
    @BindView(R.id.store_details_payorder_tv)
    public TextView payOrderTv;
    @BindView(R.id.store_details_total_price_tv)
    public TextView totalPriceTv;
    @BindView(R.id.store_details_total_price1_tv)
    public TextView totalPrice1Tv;
    @BindView(R.id.store_details_total_num_tv)
    public TextView totalNumTv;
    @BindView(R.id.store_details_total_num_iv)
    public View totalNumIv;
    @BindView(R.id.store_details_call_iv)
    public ImageView callIv;
    @BindView(R.id.store_details_tablayout)
    public TabLayout tablayout;


    @BindView(R.id.store_details_vp_project)
    public ViewPager viewPager;

    /**
     * Titles given to the pager adapter. They are rebuilt on each store load, with one or two
     * entries to match the tabs shown.
     */
    public String[] tabTitles;
    //两种tab fragment的数量根据storeDetails.getDeliveryStatus()会变化
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * 当前选中tab   0:进店消费   1:商家配送
     */
    public int currentItem = 0;

    /**
     * Filled from the loaded store details. Until then it is null, and the dial intent would carry
     * "tel:null".
     */
    public String contactsPhone; //联系电话

    /**
     * Read from the "intent_param_1" extra in initView, and 0 if that extra is absent. The
     * fragment arguments and every presenter call use it.
     */
    public int storeId;
    public int appBarState = 0;//AppBar状态值  0：扩大状态     1：折叠状态

    /**
     * Null until getStoreDetailsInfoSuccess receives a non-null bean. payOrder, share and
     * showShopCarDialog check for null, but updateTotal reads it directly.
     */
    public StoreDetailsBean storeDetails;
    /**
     * Created once in setupTabs. Its cart type is 1 (进店消费), the same value a selected tab position
     * of 0 plus one produces.
     */
    public StoreDetailsFragment firstFragment;
    /**
     * Created in setupTabs with cart type 2 (商家配送). It enters the fragments list only when the
     * store offers delivery.
     */
    public StoreDetailsFragment secondFragment;
    public PagerFragmentAdapter pagerAdapter;
    /**
     * Null until the cart is first opened. Each successful cart load replaces it with a new
     * dialog.
     */
    public LiveShopCarDialog shopCarDialog;
    /**
     * Kept in sync with the server state from the store load and from markSuccess. markStore uses
     * it to choose between adding and removing the favorite, and the toolbar uses it to pick the
     * mark icon.
     */
    public boolean isCollected;


    @Override
    public int getLayout() {
        return R.layout.activity_store_details;
    }

    @Override
    public StoreDetailsPresenter createPresenter() {
        return new StoreDetailsPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        // Both tabs are built before this runs, so this only records which page to open. The page
        // is set after the store details arrive.
        currentItem = getIntent().getIntExtra("CurrentItem", 0);
        //获取商家详情
        presenter.loadStoreInfo(storeId);

    }

    /**
     * 初始化导航栏
     */

    @Override
    public void initView() {

        // Assigned before setupTabs because the fragment argument bundles copy storeId when they
        // are built.
        storeId = getIntent().getIntExtra("intent_param_1", 0);
        setupTabs();
        contentTv.setSelected(true);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. Any scroll past 30 pixels (for example -31) switches to the white
                // toolbar with dark icons and a visible title, and records appBarState 1.
                if (verticalOffset < -30) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    backIv.setImageResource(R.drawable.back);
                    // The unmarked icon has a dark variant for the white toolbar. The marked icon
                    // stays the same in both states.
                    markIv.setImageDrawable(isCollected ? getResources().getDrawable(R.drawable.ic_store_details_mark) : getResources().getDrawable(R.drawable.ic_store_details_unmark_black));
                    shareIv.setImageResource(R.drawable.ic_share_black);
                    title.setVisibility(View.VISIBLE);
                    appBarState = 1;
                } else {
                    appBarState = 0;
                    toolbar.setBackgroundColor(getResources().getColor(R.color.colortransparent));
                    backIv.setImageResource(R.drawable.back_white_icon);
                    markIv.setImageDrawable(isCollected ? getResources().getDrawable(R.drawable.ic_store_details_mark) : getResources().getDrawable(R.drawable.ic_store_details_unmark));
                    shareIv.setImageResource(R.drawable.ic_share);
                    title.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick(R.id.goback_iv)
    public void gobakc() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.store_details_call_iv)
    public void callPhone() {
        // ACTION_DIAL opens the system dialer with the number filled in. The user still has to
        // place the call, so no call permission is needed.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactsPhone));
        //开启系统拨号器
        startActivity(phoneIntent);
    }

    @OnClick(R.id.explain_iv)
    public void markStore() {
        if (isCollected) {
            // Removing a favorite passes the id as a string, while adding one passes the int. The
            // icon and isCollected change only when markSuccess reports back.
            presenter.deleteStoreMark("" + storeId);
        } else {
            presenter.markStore(storeId);
        }
    }

    @OnClick(R.id.store_details_total_num_iv)//点击购物车
    public void openShopCar() {
        // Asks for the cart of the selected tab (position 0 becomes type 1, position 1 becomes
        // type 2). The dialog opens only if the result is not empty.
        presenter.loadStoreShopCar(storeId, tablayout.getSelectedTabPosition() + 1);
    }

    @OnClick(R.id.store_details_payorder_tv)
    public void payOrder() {
        // A closed store blocks checkout. Before the details load, storeDetails is null and the
        // store counts as open.
        if (storeDetails != null && storeDetails.getOnBusiness() == 0) {
            AppUtils.showToast("本店已打烊");
            return;
        }
        // Compares the shown label with the text updateTotal writes when the count is 0. The label
        // doubles as the "cart is empty" flag, so changing that text in one place and not the
        // other would break this check.
        if ("未选购商品".equals(totalPriceTv.getText().toString())) {
            AppUtils.showToast("未选购商品");
            return;
        }
        presenter.payOrder(storeId, tablayout.getSelectedTabPosition() + 1);
    }


    @OnClick(R.id.share_iv)
    public void share() {
        if (storeDetails == null) {
            return;
        }
        // Ignores taps that come within 1000 ms of the previous one, so several share threads are
        // not started.
        if (isFastClick(1000)) {
            return;
        }
        // Runs on a new thread for each share. The Glide callbacks come back on this thread, and
        // each callback quits its Looper so the thread can end.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread gets its own Looper before the Glide load starts, and
                // Looper.loop() then keeps this thread running until the load ends.
                Looper.prepare();
                final Looper looper = Looper.myLooper();

                Glide.with(StoreDetailsActivity.this).asBitmap().load(storeDetails.getLogoImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // Compresses the logo with ImageLoader.compressBitmap and a limit of 128
                        // before passing the bytes as the share thumbnail.
                        byte[] bytes = ImageLoader.compressBitmap(bitmap, 128);
                        WxShareHelper.shareMiniProgram( "" + storeDetails.getId(), storeDetails.getName(), storeDetails.getDetail(), bytes);
                        looper.quit();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed logo load ends the thread without sharing anything.
                        looper.quit();
                    }
                });
                // Blocks here, handling messages for this thread, until one of the callbacks above
                // calls looper.quit().
                Looper.loop();
            }
        }).start();
    }


    @Override
    public void getStoreDetailsInfoSuccess(StoreDetailsBean storeDetailsBean) {
        // A null result leaves the page as it is, and storeDetails keeps its previous value.
        if (storeDetailsBean == null) {
            return;
        }
        storeDetails = storeDetailsBean;
        ImageLoader.loadImage(context, storeDetailsBean.getLogoImgUrl(), logoImg);
        ImageLoader.loadImage(context, storeDetailsBean.getBackgroundImgUrl(), R.drawable.defaultsquare_img, R.drawable.defaultsquare_img, headBackIv);
        nameTv.setText(storeDetailsBean.getName());
        title.setText(storeDetails.getName() + "");
        // Float.valueOf turns the credit level into the star value, and the bar is made read-only
        // right after.
        ratingBar.setStar(Float.valueOf(storeDetailsBean.getCreditLevel()));
        ratingBar.setClickable(false);
        timeTv.setText("营业时间 " + storeDetailsBean.getStartBusinessHours() + "—" + storeDetailsBean.getEndBusinessHours());
        contentTv.setText(storeDetailsBean.getAnnouncement());
        addressTv.setText(storeDetailsBean.getFullAddress());
        contactsPhone = storeDetailsBean.getContactsPhoneNumber();
        markIv.setImageDrawable(storeDetailsBean.getIsCollected() == 1 ? getResources().getDrawable(R.drawable.ic_store_details_mark) : getResources().getDrawable(R.drawable.ic_store_details_unmark));
        isCollected = storeDetailsBean.getIsCollected() == 1;

        // A closed store (getOnBusiness() == 0) gets a grey pay button that shows its opening time
        // instead of the checkout text. updateTotal only writes "去结算" when the store is open, so
        // this text stays in place.
        if (storeDetails.getOnBusiness() == 0) {
            payOrderTv.setText(storeDetailsBean.getStartBusinessHours() + "开始营业");
            payOrderTv.setTextColor(context.getResources().getColor(R.color.white));
            payOrderTv.setBackgroundColor(context.getResources().getColor(R.color.gray_959595));
        }

        if (storeDetailsBean.getOnBusiness() == 0) {
            storeStatueIv.setVisibility(View.VISIBLE);
        } else {
            storeStatueIv.setVisibility(View.GONE);
        }
        // Both fragments are told whether the store is closed, even when the second tab is not
        // shown.
        firstFragment.setShowHeaders(storeDetailsBean.getOnBusiness() == 0);
        secondFragment.setShowHeaders(storeDetailsBean.getOnBusiness() == 0);

        //id==1是进店消费的页面, 
        //无商家配送时 tab只显示 “进店消费”
        //有商家配送时 显示“进店消费”、和“商家配送”
        if (storeDetailsBean.getDeliveryStatus() == 1 && fragments.size() == 1) {
            fragments.add(secondFragment);
            tabTitles = new String[]{"进店消费", "商家配送"};
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tablayout.setLayoutParams(layoutParams);
        } else {
            tabTitles = new String[]{"进店消费"};
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = DisplayUtils.toPx(context,40);
            tablayout.setLayoutParams(layoutParams);
        }
        // A new adapter is built on every load from the current fragments and titles, and
        // setupWithViewPager then rebuilds the tabs from it.
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tablayout.setTabIndicatorFullWidth(false);
        tablayout.setupWithViewPager(viewPager);
        LogUtils.log("CurrentItem===" + currentItem);
        // ViewPager limits the index to the pages that exist. A "CurrentItem" of 1 with only the
        // in-store tab therefore stays on page 0.
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public void orderPaySuccess(LivePayOrderResBean livePayOrderResBean) {
        // Passes the order response bean to the order page under the same "intent_param_1" key
        // this activity reads its own id from.
        Intent intent = new Intent(context, LivePlaceOrderActivity.class);
        intent.putExtra("intent_param_1", livePayOrderResBean);
        startActivity(intent);
    }

    @Override
    public void clearCarSuccess(int position) {
        // position is a cart type (1 or 2), not a tab index. Any other value skips both fragments
        // but still resets the totals bar and the dialog.
        if (position == 1) {
            firstFragment.clearCarSuccess(1);
        } else if (position == 2) {
            secondFragment.clearCarSuccess(2);
        }
        totalNumTv.setText("0");
        totalPriceTv.setText("0.00");
        if (shopCarDialog != null) {
            shopCarDialog.dismiss();
        }
        payOrderTv.setText("去结算");
        // updateTotal(0) replaces the "0.00" written just above with the "未选购商品" label that
        // payOrder checks for, and hides the count.
        updateTotal(0);
        if (shopCarDialog != null) {
            shopCarDialog.clearCart();
        }

    }

    @Override
    public void markSuccess(boolean isMarked) {
        markIv.setImageDrawable(isMarked ? getResources().getDrawable(R.drawable.ic_store_details_mark) : getResources().getDrawable(R.drawable.ic_store_details_unmark));
        isCollected = isMarked;
        if (isMarked) {
            AppUtils.showToast("收藏成功");
        } else {
            AppUtils.showToast("取消收藏成功");
        }
        // The unmarked icon is re-applied to match the toolbar state, so a collapsed white toolbar
        // gets the dark variant set in the offset listener.
        if (!isMarked) {
            if (appBarState == 1) {
                markIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_store_details_unmark_black));
            } else {
                markIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_store_details_unmark));
            }
        }
    }

    @Override
    public void getLiveStoreShopCarSuccess(List<LiveShopCarBean> shopCarBeans) {
        // An empty cart only shows a toast, and no dialog is built.
        if (shopCarBeans.size() == 0) {
            Toast.makeText(context, "未选购商品", Toast.LENGTH_SHORT).show();
            return;
        }
        //请求成功后 才展开购物车弹窗
        showShopCarDialog();
        // showShopCarDialog builds a new dialog each time. The items are set after show().
        shopCarDialog.show();
        shopCarDialog.setCartItems(shopCarBeans);

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void updateQuSuccess(int position, int goodId, int num, int cartCount, int status) {
        // status is the cart type. Only type 1 or 2 updates a fragment, while an open dialog
        // updates for any status.
        if (status == 1) {
            firstFragment.updateItemQuantity(position, goodId, num);
        } else if (status == 2) {
            secondFragment.updateItemQuantity(position, goodId, num);
        }
        if (shopCarDialog != null) {
            shopCarDialog.updateQuantity(position, goodId, num);
        }
    }


    /**
     * 商品列表购物车
     */
    public final void showShopCarDialog() {
        // Before storeDetails is loaded the store counts as open. Whether the store is closed (getOnBusiness() == 0) is
        // passed to the dialog as its last argument. Quantity changes are sent with the selected
        // tab's cart type.
        shopCarDialog = new LiveShopCarDialog(StoreDetailsActivity.this, new LiveShopCarDialog.ShopNumChangeListener() {
            @Override
            public void change(LiveShopCarBean liveShopCarBean, int num) {
                // The cart type comes from the tab selected when the quantity changes, not from
                // the tab that was selected when the dialog opened.
                presenter.updateCar(liveShopCarBean.getGroupId(), liveShopCarBean.getId(), num, storeId, (tablayout.getSelectedTabPosition() + 1));

                LogUtils.log("getDataCount===" + shopCarDialog.getItemCount());
            }
        }, storeDetails != null && storeDetails.getOnBusiness() == 0);
        shopCarDialog.setDialogClickListener(new LiveShopCarDialog.DialogClickListener() {
            @Override
            public void clearBtn() {//清空购物车
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
                builder.setMessage((CharSequence) "确定清空购物车？");
                builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                builder.addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The cart is cleared only after this confirmation. The views reset when
                        // clearCarSuccess runs.
                        presenter.clearCar(storeId, tablayout.getSelectedTabPosition() + 1);
                        dialog.dismiss();
                    }
                });

                builder.show();
            }

            @Override
            public void payBtn() {//付款
                // Goes through the same closed-store and empty-cart checks as the page's own pay
                // button.
                payOrder();
            }
        });

    }

    /**
     * Updates the totals bar for a count given by the selected tab's fragment. The price text is
     * set by the caller first. It reads storeDetails without a null check, so the store details
     * must already be loaded.
     */
    public final void updateTotal(int totalNum) {

        totalNumTv.setText(totalNum + "");
        // A count of 0 hides the badge and the currency mark, shows the grey "未选购商品" label that
        // payOrder treats as an empty cart, and closes any open cart dialog.
        if (totalNum == 0) {
            totalNumTv.setVisibility(View.GONE);
            totalPrice1Tv.setVisibility(View.INVISIBLE);
            totalPriceTv.setText("未选购商品");
            totalPriceTv.setTextColor(getResources().getColor(R.color.gray_999));
            totalPriceTv.setTextSize(14);
            if (storeDetails.getOnBusiness() != 0) {
                payOrderTv.setText("去结算");
            }
            if (shopCarDialog != null) {
                shopCarDialog.dismiss();
            }
        } else {
            // Counts above 99 show "99+" (150 is shown as "99+"), and 1 to 99 show the number
            // itself. The badge and price are then shown in the highlight style.
            if (totalNum > 99) {
                totalNumTv.setText("99+");
                if (storeDetails.getOnBusiness() != 0) {
                    payOrderTv.setText("去结算");
                }
            }
            totalNumTv.setVisibility(View.VISIBLE);
            totalPrice1Tv.setVisibility(View.VISIBLE);
            totalPriceTv.setTextColor(getResources().getColor(R.color.yellow_b87901));
            totalPriceTv.setTextSize(17);
            if (storeDetails.getOnBusiness() != 0) {
                payOrderTv.setText("去结算");
            }
        }
    }

    /**
     * 装配tab 订阅用户点击tab事件
     */
    public final void setupTabs() {
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.setTabIndicatorFullWidth(false);

        // Each fragment's listener updates the totals bar only while its own tab is selected. A
        // change from the hidden tab is ignored, so the bar always reflects the visible cart.
        firstFragment = new StoreDetailsFragment(new StoreDetailsFragment.NumChangeListener() {
            @Override
            public void change(int totalNum, double totalPrice) {
                if (tablayout.getSelectedTabPosition() == 0) {
                    totalPriceTv.setText(NumberFormatUtils.formatMoney(totalPrice));
                    updateTotal(totalNum);
                    Log.i("StoreDetailsActivity", "totalNum: " + totalNum + "totalPrice" + totalPrice);
                }
            }
        });
        secondFragment = new StoreDetailsFragment(new StoreDetailsFragment.NumChangeListener() {
            @Override
            public void change(int totalNum, double totalPrice) {
                if (tablayout.getSelectedTabPosition() == 1) {
                    totalPriceTv.setText(NumberFormatUtils.formatMoney(totalPrice));
                    updateTotal(totalNum);
                    Log.i("StoreDetailsActivity", "totalNum: " + totalNum + "totalPrice" + totalPrice);
                }
            }
        });
        Bundle firstBundle = new Bundle();
        firstBundle.putInt("intent_param_1", storeId);
        // "intent_param_2" is the fragment's cart type (1 or 2), the same number the activity
        // sends to the presenter as tab position plus one.
        firstBundle.putInt("intent_param_2", 1);
        Bundle secondBundle = new Bundle();
        secondBundle.putInt("intent_param_1", storeId);
        secondBundle.putInt("intent_param_2", 2);

        firstFragment.setArguments(firstBundle);
        secondFragment.setArguments(secondBundle);

        // Only the first tab is added here. getStoreDetailsInfoSuccess adds the second when the
        // store offers delivery.
        fragments.add(firstFragment);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On a tab switch, calls attachNumChangeListener on the fragment now in view,
                // whose listener is the only one that updates the totals bar.
                if (tab.getPosition() == 0) {
                    firstFragment.attachNumChangeListener();
                } else if (tab.getPosition() == 1) {
                    secondFragment.attachNumChangeListener();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(OrderInfo event) {
        // Runs on the main thread. An OrderInfo with id 1001 resets the cart views for the
        // selected tab's cart type, the same as a successful clear.
        if (null != event && event.getId() == 1001) {
            clearCarSuccess(tablayout.getSelectedTabPosition() + 1);
        }
    }

    @Override
    public void cancelLoadDialog() {

    }
}
