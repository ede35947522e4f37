/*
 * Shows one order fetched by the presenter for the id passed in the intent, and fetches it again
 * on pull-to-refresh. Each result goes through bindOrderDetails, which fills the text fields, sets
 * which sections are visible from the status code, and builds one row per shipped item and one per
 * unshipped item. For a pending-payment order it works out the time left before auto-cancel and
 * starts a Timer. The Timer's ticks post messages to countdownHandler, which updates the status
 * text on the main thread. The minutes and seconds fields shared by those two are also handed to
 * the payment screen. Cancelling and confirming receipt go through a confirmation popup and the
 * presenter; on success the screen posts OrderInfo(11) and closes.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IOrderDetailsView;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.activity.myself.AddressManagementActivity;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;
import com.zenmeren.retailers.ui.bean.PaymentBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.presenter.OrderDetailsPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseMvpActivity<IOrderDetailsView,OrderDetailsPresenter>implements IOrderDetailsView {
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fullAddress)
    public TextView fullAddress;
    @BindView(R.id.phoneNumber)
    public TextView phoneNumber;
    @BindView(R.id.receiver_tv)
    public TextView receiver_tv;
    @BindView(R.id.business_title_tv)
    public TextView business_title_tv;
    @BindView(R.id.imageUrl_iv)
    public ImageView imageUrl_iv;
    @BindView(R.id.weifa_tv)
    public TextView weifa_tv;
    public String orderId;
    @BindView(R.id.xiaoji_ll)
    public LinearLayout xiaoji_ll;
    @BindView(R.id.deliverItems_ll)
    public LinearLayout deliverItems_ll;
    @BindView(R.id.unDeliverItems_ll)
    public LinearLayout unDeliverItems_ll;
    @BindView(R.id.paymonery_tv)
    public TextView paymonery_tv;
    @BindView(R.id.freight_tv)
    public TextView freight_tv;
    @BindView(R.id.fanli_tv)
    public TextView fanli_tv;
    @BindView(R.id.jifenfanli_tv)
    public TextView jifenfanli_tv;
    @BindView(R.id.totalQuantity)
    public TextView totalQuantity;
    @BindView(R.id.xiaojiprice_tv)
    public TextView xiaojiprice_tv;
    @BindView(R.id.closetime_tv)
    public TextView closetime_tv;
    @BindView(R.id.orderid_tv)
    public TextView orderid_tv;
    @BindView(R.id.ordertime_tv)
    public TextView ordertime_tv;
    @BindView(R.id.paytime_tv)
    public TextView paytime_tv;
    @BindView(R.id.pay_type)
    public TextView pay_type;
    @BindView(R.id.statusName_tv)
    public TextView statusName_tv;
    @BindView(R.id.copy_tv)
    public TextView copy_tv;
    @BindView(R.id.paytime_ll)
    public LinearLayout paytime_ll;
    @BindView(R.id.topay_tv)
    public TextView topay_tv;
    @BindView(R.id.close_ll)
    public LinearLayout close_ll;
    @BindView(R.id.changeaddress_ll)
    public LinearLayout changeaddress_ll;
    @BindView(R.id.statusdesc_tv)
    public TextView statusdesc_tv;
    @BindView(R.id.pay_ll)
    public LinearLayout pay_ll;
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;
    @BindView(R.id.changeaddress_tv)
    public TextView changeaddress_tv;
    @BindView(R.id.back_bg)
    public View back_bg;
    /**
     * Replaced on every startCountdown call; it is cancelled on each rebind, when the countdown
     * expires, and in onDestroy.
     */
    public Timer countdownTimer;// 定时器
    /**
     * minutes and seconds hold the remaining payment time. bindOrderDetails overwrites them from
     * the auto-cancel time, the timer thread decrements seconds, and the handler borrows from
     * minutes. They keep these start values only if no countdown was ever computed.
     */
    public int minutes = 14;// 初始总的分钟
    public int seconds = 60;// 初始总的秒钟
    /**
     * Only used in the message shown when the countdown runs out.
     */
    public int payCountDown;
    /**
     * Status of the last bound order; topay_tv uses it to choose between payment and confirming
     * receipt.
     */
    public int status;
    /**
     * Set only from the address picker's result, so it stays null until the user picks an address.
     */
    public String addressId;
    public double totalAmount;


    @Override
    public OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }
    @Override
    public int getLayout() {
        return R.layout.activity_orderdeatils;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order id arrives as the "id" string extra and is reused for every presenter call on
        // this screen.
        orderId = getIntent().getStringExtra("id");
        title.setText("订单详情");
        // The first load. The data comes back through getOrderDeatilsSuccess and
        // getOrderDeatilsFail.
        presenter.loadOrderDetails(orderId);
        // Only pull-to-refresh is used; the details form a single page.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadOrderDetails(orderId);

                // Ends the refresh animation after a 400 ms delay, without waiting for the reload
                // to answer.
                refreshlayout.finishRefresh(400);
            }
        });
    }

    @OnClick(R.id.goback_iv)
    public void gobakc(){
        ActivityUtils.finishWithSlideOut(OrderDetailsActivity.this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void getOrderDeatilsSuccess(OrderDetailsBean.DataBean dataBean) {
        // All binding goes through one method, so the first load, refreshes and the reload after
        // expiry render the same way.
        bindOrderDetails(dataBean);
    }

    @Override
    public void getOrderDeatilsFail() {

    }

    public final void bindOrderDetails(OrderDetailsBean.DataBean dataBean) {
        // A null result keeps whatever was shown before.
        if (dataBean == null) {
            return;
        }
        // These three values are kept for later: the expiry message, the pay button branch and the
        // payment bean.
        payCountDown = dataBean.getPayCountDown();
        status = dataBean.getStatus();
        totalAmount = dataBean.getFinalTotalAmount();
        //初始化控件
        paymonery_tv.setText(""+AppUtils.formatDecimal(dataBean.getFinalTotalAmount()+"", " ###0.00"));
        freight_tv.setText("¥"+AppUtils.formatDecimal(dataBean.getLogisticsAmount()+"", " ###0.00"));
        fanli_tv.setText(""+AppUtils.formatDecimal(dataBean.getRebateAmount()+"", " ###0.00"));
        jifenfanli_tv.setText(dataBean.getRebateScore()+"N币");
        // Builds a count label, for example 3 items gives "共3件商品".
        totalQuantity.setText("共" + dataBean.getTotalQuantity() + "件商品");
        xiaojiprice_tv.setText(""+AppUtils.formatDecimal(dataBean.getFinalTotalAmount()+"", " ###0.00"));
        closetime_tv.setText(""+dataBean.getCancelTime());
        statusName_tv.setText(""+dataBean.getStatusName());
        paytime_tv.setText(""+dataBean.getPayTime());
        ordertime_tv.setText(""+dataBean.getAddTime());
        fullAddress.setText(""+dataBean.getFullAddress());
        phoneNumber.setText(""+dataBean.getReceivePhoneNumber());
        receiver_tv.setText(""+dataBean.getReceiveUsername());
        business_title_tv.setText(""+dataBean.getMerchantName());
        orderid_tv.setText(""+dataBean.getOrderNo());
        pay_type.setText(""+dataBean.getPaymentTypeName());
        ImageLoader.loadImage(OrderDetailsActivity.this,dataBean.getMerchantImgUrl(),0,0,imageUrl_iv);
        ///初始化状态
        cancleorder_tv.setVisibility(View.GONE);
        pay_ll.setVisibility(View.VISIBLE);
        paytime_ll.setVisibility(View.VISIBLE);
        close_ll.setVisibility(View.GONE);
        topay_tv.setVisibility(View.GONE);
        xiaoji_ll.setVisibility(View.VISIBLE);
        changeaddress_ll.setVisibility(View.GONE);
        // Stops any running countdown and drops queued tick messages, so a refresh never leaves
        // two timers or shows an old tick.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownHandler.removeCallbacksAndMessages(null);
        // Status 1 is awaiting payment. It shows the pay, cancel and change-address controls and
        // hides the payment info rows.
        if (dataBean.getStatus()==1){//待付款 1
            topay_tv.setVisibility(View.VISIBLE);
            cancleorder_tv.setVisibility(View.VISIBLE);
            statusdesc_tv.setVisibility(View.VISIBLE);
            changeaddress_ll.setVisibility(View.VISIBLE);
            pay_ll.setVisibility(View.GONE);
            paytime_ll.setVisibility(View.GONE);
            // Both times are turned into whole seconds. The auto-cancel time is parsed with the
            // "yyyy-MM-dd HH:mm:ss" pattern.
            Long timeStamp =AppUtils.parseDateToMillis(dataBean.getAutoCancelTime()+"","yyyy-MM-dd HH:mm:ss") / 1000;
            Long timeStampNow = System.currentTimeMillis() / 1000;
            // 距自动取消还有剩余时间时开始倒计时
            if (timeStamp-timeStampNow>0){
                // Example: 754 seconds left gives minutes 12 and seconds 34. With no time left, no
                // countdown starts and minutes and seconds keep their earlier values.
                long timeStampReduce= timeStamp-timeStampNow;
                minutes= (int) (timeStampReduce/60);
                seconds= (int) (timeStampReduce%60);
                startCountdown();
            }
        }else if (dataBean.getStatus()==3){//待收货 3
            topay_tv.setText("确认收货");
            topay_tv.setVisibility(View.VISIBLE);
            statusdesc_tv.setText("您的商品已发货");
            statusdesc_tv.setVisibility(View.VISIBLE);
            paytime_ll.setVisibility(View.VISIBLE);
        }else if (dataBean.getStatus()==23) {

        }else if (dataBean.getStatus()==6){
            statusdesc_tv.setVisibility(View.GONE);
            pay_ll.setVisibility(View.GONE);
            paytime_ll.setVisibility(View.GONE);
            close_ll.setVisibility(View.VISIBLE);
            xiaoji_ll.setVisibility(View.GONE);
        }else if (dataBean.getStatus()==5){
            paytime_ll.setVisibility(View.GONE);
            close_ll.setVisibility(View.VISIBLE);
        }else if (dataBean.getStatus()==2){//代发货 2
            statusdesc_tv.setText("卖家正在努力为您安排发货");
            statusdesc_tv.setVisibility(View.VISIBLE);
        }
        // Shipped items are grouped by package. The outer loop runs over packages (k), the inner
        // loop over each package's items (i), and each item gets its own row.
        if (dataBean.getDeliverItems()!=null&&dataBean.getDeliverItems().size()>0){
            deliverItems_ll.removeAllViews();
            for (int k = 0; k < dataBean.getDeliverItems().size(); k++) {
                for (int i = 0; i < dataBean.getDeliverItems().get(k).getItems().size(); i++) {
                    OrderDetailsBean.DataBean.DeliverItems.Items items = dataBean.getDeliverItems().get(k).getItems().get(i);
                    // Saves the package index for the copy button's tag, so a click can find the
                    // right package.
                    int index = k;
                    View deliveritemView = LayoutInflater.from(this).inflate(R.layout.item_orderclose, null);
                    ImageView car_goods_iv = deliveritemView.findViewById(R.id.car_goods_iv);
                    TextView car_goods_name = deliveritemView.findViewById(R.id.car_goods_name);
                    TextView car_goods_desc = deliveritemView.findViewById(R.id.car_goods_desc);
                    TextView price_tv = deliveritemView.findViewById(R.id.price_tv);
                    TextView logisticsCompanyName_tv = deliveritemView.findViewById(R.id.logisticsCompanyName_tv);
                    TextView quantity_tv = deliveritemView.findViewById(R.id.quantity_tv);
                    TextView courierNo = deliveritemView.findViewById(R.id.courierNo);
                    TextView copycourierNo_tv = deliveritemView.findViewById(R.id.copycourierNo_tv);
                    RelativeLayout deliverItems_rl= deliveritemView.findViewById(R.id.deliverItems_rl);
                    courierNo.setText(""+dataBean.getDeliverItems().get(k).getCourierNo());
                    logisticsCompanyName_tv.setText(""+dataBean.getDeliverItems().get(k).getLogisticsCompanyName());
                    ImageLoader.loadImage(OrderDetailsActivity.this, items.getCoverImgUrl(), 0, 0, car_goods_iv);
                    car_goods_name.setText(""+items.getItemName());
                    car_goods_desc.setText(""+items.getItemSpecsValue());
                    price_tv.setText(""+AppUtils.formatDecimal(items.getPrice()+"", " ###0.00"));
                    quantity_tv.setText("x" + items.getQuantity());
                    // Tapping a row opens the product page, passing the item's common id as the
                    // "id" extra.
                    deliveritemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(OrderDetailsActivity.this, ProductDetailsActivity.class);
                            intent.putExtra("id",""+items.getItemCommonId());
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }
                    });
                    // 物流信息只在每个包裹的最后一件商品下显示
                    if (i==dataBean.getDeliverItems().get(k).getItems().size()-1){
                        deliverItems_rl.setVisibility(View.VISIBLE);
                    }else {
                        deliverItems_rl.setVisibility(View.GONE);
                    }
                    // On click, the tag is read back and the courier number is looked up in the
                    // dataBean from this bind.
                    copycourierNo_tv.setTag(index);
                    copycourierNo_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position= (int) copycourierNo_tv.getTag();
                            AppUtils.showToast("复制成功");
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(dataBean.getDeliverItems().get(position).getCourierNo()+"");
                        }
                    });

                    deliverItems_ll.addView(deliveritemView);
                }

            }
        }else {
            // With no packages, rows from an earlier bind are cleared.
            deliverItems_ll.removeAllViews();
        }
        // Unshipped items use the same row layout. Their courier fields are never filled.
        if (dataBean.getUnDeliverItems()!=null&&dataBean.getUnDeliverItems().size()>0){
            unDeliverItems_ll.removeAllViews();
            for (int i = 0; i < dataBean.getUnDeliverItems().size(); i++) {
                OrderDetailsBean.DataBean.UnDeliverItemsBean undeliverItemsBean = dataBean.getUnDeliverItems().get(i);
                View unde = LayoutInflater.from(this).inflate(R.layout.item_orderclose, null);
                ImageView car_goods_iv = unde.findViewById(R.id.car_goods_iv);
                TextView car_goods_name = unde.findViewById(R.id.car_goods_name);
                TextView car_goods_desc = unde.findViewById(R.id.car_goods_desc);
                TextView price_tv = unde.findViewById(R.id.price_tv);
                TextView quantity_tv = unde.findViewById(R.id.quantity_tv);
                ImageLoader.loadImage(OrderDetailsActivity.this,undeliverItemsBean.getCoverImgUrl(), 0, 0, car_goods_iv);
                car_goods_name.setText(""+undeliverItemsBean.getItemName());
                car_goods_desc.setText(""+undeliverItemsBean.getItemSpecsValue());
                price_tv.setText(""+AppUtils.formatDecimal(undeliverItemsBean.getPrice()+"", " ###0.00"));
                quantity_tv.setText("x" + undeliverItemsBean.getQuantity());
                unde.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(OrderDetailsActivity.this, ProductDetailsActivity.class);
                        intent.putExtra("id",""+undeliverItemsBean.getItemCommonId());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                });
                unDeliverItems_ll.addView(unde);
            }
        }else {
            // With no unshipped items, the "not shipped" label is hidden whatever the status.
            weifa_tv.setVisibility(View.GONE);
            unDeliverItems_ll.removeAllViews();
        }
        // For status 2 the label shows only when the order is partly shipped, meaning both lists
        // are non-empty.
        if (dataBean.getStatus()==2){
            if (dataBean.getUnDeliverItems()!=null&&dataBean.getUnDeliverItems().size()>0&&dataBean.getDeliverItems()!=null&&
                    dataBean.getDeliverItems().size()>0){
                weifa_tv.setVisibility(View.VISIBLE);
            }else {
                weifa_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker started by changeaddress_tv (request 222) returns result 888.
        // The labels are updated from the returned extras before the server answers; the outcome
        // arrives through updateAddressSuccess or updateAddressFail.
        if (resultCode == 888) {
            if (requestCode == 222 && data != null) {
                receiver_tv.setText(""+data.getStringExtra("receiver"));
                phoneNumber.setText(""+data.getStringExtra("phoneNumber"));
                fullAddress.setText(""+data.getStringExtra("detailedAddress"));
                addressId=data.getStringExtra("id");
                presenter.updateAddress(orderId,addressId);
            }
        }
    }

    @OnClick(R.id.cancleorder_tv)
    public void cancleorder_tv(){
        // The button roles are the reverse of the receipt dialog: sure_tv says "don't cancel" and
        // only dismisses, while cancle_tv says "cancel order" and calls the presenter.
        View confirm_view = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.confirm_popview, null);
        TextView title_tv = confirm_view.findViewById(R.id.title_tv);//标题
        TextView content_tv = confirm_view.findViewById(R.id.content_tv);//内容
        TextView sure_tv = confirm_view.findViewById(R.id.sure_tv);
        TextView cancle_tv = confirm_view.findViewById(R.id.cancle_tv);
        title_tv.setText("确定取消订单？");
        content_tv.setText("");
        sure_tv.setText("暂不取消");
        cancle_tv.setText("取消订单");
        content_tv.setVisibility(View.GONE);
        final PopupWindow popupWindow = AppUtils.createPopupWindow(confirm_view);
        if (popupWindow != null) {
            // back_bg dims the screen while the popup is up; the dismiss listener set below hides
            // it again.
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) findViewById(R.id.popmain),
                    Gravity.CENTER, 0, 0);
        }
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.cancelOrder(orderId);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Both buttons dismiss the popup, so this one listener clears the dimming however the
        // popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.topay_tv)
    public void topay_tv(){
        // For a pending order it opens the payment screen, passing the current remaining minutes
        // and seconds along with the amount, address and order id.
        if (status==1){
            Intent intent=new Intent(this, PaymentActivity.class);
            PaymentBean paymentBean=new PaymentBean();
            paymentBean.setMinute(minutes);
            paymentBean.setI(seconds);
            paymentBean.setAddressId(""+addressId);
            paymentBean.setTotalAmount(totalAmount+"");
            paymentBean.setType("2");
            paymentBean.setId(""+orderId);
            intent.putExtra("intent_param_1",paymentBean);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }else {
            // For any other status it asks the user to confirm receipt. Here sure_tv is the
            // confirm action.
            View confirm_view = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.confirm_popview, null);
            TextView title_tv = confirm_view.findViewById(R.id.title_tv);//标题
            TextView content_tv = confirm_view.findViewById(R.id.content_tv);//内容
            TextView sure_tv = confirm_view.findViewById(R.id.sure_tv);
            TextView cancle_tv = confirm_view.findViewById(R.id.cancle_tv);
            title_tv.setText("收货成功");
            content_tv.setText("我已经收到货了");
            sure_tv.setText("确定");
            cancle_tv.setText("取消");
            final PopupWindow popupWindow = AppUtils.createPopupWindow(confirm_view);
            if (popupWindow != null) {
                back_bg.setVisibility(View.VISIBLE);
                popupWindow.showAtLocation((View) findViewById(R.id.popmain),
                        Gravity.CENTER, 0, 0);
            }
            cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The result arrives through confirmOrderSuccess or confirmOrderFail.
                    presenter.confirmOrder(orderId);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    back_bg.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 支付倒计时：1 刷新剩余时间，2 进位到下一分钟或倒计时结束
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // The handler was built on the activity's thread without an explicit Looper, so these
            // text updates run on the main thread even though the TimerTask runs on the Timer's
            // own thread.
            switch (msg.what) {

                case 1:

                    // Message 1 means seconds is still 0 or more after the tick, so only the text
                    // is refreshed.
                    statusdesc_tv.setText(" 您的订单已提交，请在"+minutes+"分"+seconds+"秒内完成支付～");
                    break;

                case 2:

                    // Message 2 means seconds went below zero. Example: at 1:00 the next tick
                    // makes seconds -1, and since minutes is 1 the display becomes 0:59. At 0:00
                    // the next tick sees minutes 0 and seconds -1, and the countdown expires.
                    if (minutes <= 0 && seconds <= 0) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                        statusdesc_tv.setText(""+payCountDown+"内未付款，系统自动关闭订单");
                        // Reloads the order so the server's new status replaces the
                        // pending-payment view.
                        presenter.loadOrderDetails(orderId);
                    } else {
                        seconds = 59;
                        minutes -= 1;
                        statusdesc_tv.setText(" 您的订单已提交，请在"+minutes+"分"+seconds+"秒内完成支付～");
                    }
                    break;

                default:
                    break;
            }

            // Returning false lets Handler also run its own handleMessage, which this unsubclassed
            // Handler leaves empty.
            return false;
        }
    });

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Cancels any earlier timer first, so only one task ever decrements seconds.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();

        // Zero delay and a 1000 ms period mean the first tick fires at once. Starting from 12:34,
        // the first text shown is 12分33秒.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                seconds--;
                if (seconds >= 0) {
                    countdownHandler.sendEmptyMessage(1);
                } else {
                    countdownHandler.sendEmptyMessage(2);
                }
            }
        }, 0, 1000);

    }

    @Override
    public void cancleOrderSuccess() {
        // Posts OrderInfo(11) on the default EventBus before closing, so subscribers learn about
        // the change.
        AppUtils.showToast("订单取消成功");
        EventBus.getDefault().post(new OrderInfo(11));
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void cancleOrderFail() {

    }

    @Override
    public void confirmOrderSuccess() {
        // Same notice and exit as a successful cancel.
        AppUtils.showToast("确认收货成功");
        EventBus.getDefault().post(new OrderInfo(11));
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void confirmOrderFail() {

    }

    @OnClick(R.id.copy_tv)
    public void copy_tv(){
        // Copies the order number as displayed, read from the label rather than from the bean.
        AppUtils.showToast("复制成功");
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(""+orderid_tv.getText().toString());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        // Delivered on the main thread. Only event id 17 closes this screen; other ids are
        // ignored.
        if (event!=null){
            if (event.getId()==17){
                ActivityUtils.finishWithSlideOut(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it does not keep ticking after the screen is gone.
        if (countdownTimer!=null){
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @OnClick(R.id.changeaddress_tv)
    public void changeaddress_tv(){
        Intent intent=new Intent(OrderDetailsActivity.this, AddressManagementActivity.class);
        intent.putExtra("type", "choose_address");
        // Request code 222 is the one onActivityResult checks for.
        startActivityForResult(intent, 222);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void updateAddressSuccess() {
        // The labels were already updated in onActivityResult, so this only reports the server's
        // answer.
        AppUtils.showToast("地址修改成功");
    }

    @Override
    public void updateAddressFail() {
        // The labels keep the picked address; this only shows the failure notice.
        AppUtils.showToast("地址修改失败");
    }

    @Override
    public void cancelLoadDialog() {
        // loadDialog comes from the base class; it is dismissed only when it exists and is
        // showing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the inherited dialog as is, which may be null.
        return loadDialog;
    }
}
