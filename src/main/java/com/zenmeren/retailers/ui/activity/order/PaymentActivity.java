/*
 * Drives a checkout screen for one order. It reads the order from the launching intent and asks
 * the presenter for payment details, then shows the amount, a countdown to the order's automatic
 * cancellation and three payment options. The pay button sends the chosen option's request through
 * the presenter, whose callbacks return one of three things: Alipay order info (paid on a worker
 * thread and reported to payResultHandler), WeChat request data (sent through the WeChat SDK) or
 * the outcome of a jinbi payment entered in a code dialog. WeChat outcomes arrive later as
 * OrderInfo events with ids 30 and 31. Success paths open PaySuccessActivity and finish, and
 * failures show the failure text and stop the countdown.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IPaymentView;
import com.zenmeren.retailers.ui.activity.live.LiveOrderListActivty;
import com.zenmeren.retailers.ui.bean.OrderPayDetailsBean;
import com.zenmeren.retailers.ui.bean.PayResult;
import com.zenmeren.retailers.ui.bean.PaymentBean;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;
import com.zenmeren.retailers.ui.dialog.PayCodeDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.OrderInfo;
import app.presenter.PaymentPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.NumberFormatUtils;
import app.util.SpUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseMvpActivity<IPaymentView, PaymentPresenter> implements IPaymentView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.second_tv)
    public TextView second_tv;
    @BindView(R.id.branch_tv)
    public TextView branch_tv;
    @BindView(R.id.pay_btn)
    public TextView pay_btn;//确认支付按钮
    @BindView(R.id.pay_money_tv)
    public TextView pay_money_tv;//支付金额
    @BindView(R.id.pay_fail_tv)
    public TextView pay_fail_tv;//支付失败

    @BindView(R.id.currentScore_tv)
    public TextView currentScoreTv;

    // 收银台
    @BindView(R.id.alipay_rl)
    public RelativeLayout alipay_rl;
    @BindView(R.id.wexinpay_rl)
    public RelativeLayout wexinpay_rl;
    @BindView(R.id.jinbi_rl)
    public RelativeLayout jinbi_rl;
    @BindView(R.id.alipay_checkbox)
    public CheckBox alipay_checkbox;
    @BindView(R.id.weixin_checkbox)
    public CheckBox weixin_checkbox;
    @BindView(R.id.jinbi_checkbox)
    public CheckBox jinbi_checkbox;
    @BindView(R.id.nojinbi_checkbox)
    public CheckBox nojinbi_checkbox;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.pay_time_ll)
    public LinearLayout pay_time_ll;
    /**
     * Copied from the PaymentBean. When false the jinbi row is hidden. It also picks which order
     * list the back navigation opens and is forwarded to PaySuccessActivity as "showNPay".
     */
    public boolean storeIn;

    /**
     * Time left on the countdown. getOrderPayDetails overwrites these defaults from the order's
     * auto-cancel time before starting the timer. The timer task and countdownHandler touch them
     * only while holding the activity's monitor.
     */
    public int countdownSeconds = 60;
    public int countdownMinutes = 14;
    public String payAmount;
    /**
     * payType and payOrderId come from the pay details and go with every payment request. orderId
     * comes from the PaymentBean and is only forwarded to PaySuccessActivity.
     */
    public String payType;
    public String payOrderId;
    public double currentCoin;
    public String orderId;

    public IWXAPI wxApi;

    public PayCodeDialog payCodeDialog;

    public Timer countdownTimer;

    /**
     * Built without an explicit looper, so it uses the looper of the thread that constructs the
     * activity, and the label updates run there. Message 1 redraws the zero-padded seconds.
     * Message 2 means seconds have dropped below zero, so it either ends the countdown or borrows
     * a minute.
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            synchronized (PaymentActivity.this) {
            switch (msg.what) {
                case 1: {
                    if (countdownSeconds < 10) {
                        second_tv.setText("0" + countdownSeconds);
                    } else {
                        second_tv.setText("" + countdownSeconds);
                    }
                }
                break;
                case 2: {
                    // Seconds are -1 when this runs, so only the minutes decide. Example: with
                    // 1:00 left, a tick makes seconds -1 and minutes is still 1, so the display
                    // becomes 00:59. With 0:00 left the timer is cancelled and the page switches
                    // to the failed state.
                    if (countdownMinutes <= 0 && countdownSeconds <= 0) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                        // 支付失败
                        second_tv.setText("00");
                        branch_tv.setText("00");
                        pay_fail_tv.setVisibility(View.VISIBLE);
                        pay_time_ll.setVisibility(View.GONE);
                    } else {
                        // Resets to 59 rather than 60 because the tick that got here already used
                        // up the ":00" second.
                        countdownSeconds = 59;
                        countdownMinutes--;
                        second_tv.setText("" + countdownSeconds);
                        if (countdownMinutes < 10) {
                            branch_tv.setText("0" + countdownMinutes);
                        } else {
                            branch_tv.setText("" + countdownMinutes);
                        }
                    }
                }
                break;
            }
            }
            // Returning false lets the Handler's own handleMessage run, which has no override
            // here.
            return false;
        }
    });

    /**
     * Receives, as message 1, the map that PayTask.payV2 returns on the worker thread started in
     * getAlipayInfoSuccess. Navigation and view changes then happen on this handler's thread.
     */
    public Handler payResultHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 获取支付宝支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" counts as success. TextUtils.equals is
                    // null-tolerant, so a missing status takes the failure branch.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        EventBus.getDefault().post(new OrderInfo(23));
                        EventBus.getDefault().post(new OrderInfo(19));
                        AppUtils.showToast("支付成功");
                        Intent intent = new Intent(PaymentActivity.this, PaySuccessActivity.class);
                        intent.putExtra("totalAmount", "" + payAmount);
                        intent.putExtra("showNPay", storeIn);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        finish();
                    } else {
                        // 支付失败
                        pay_fail_tv.setVisibility(View.VISIBLE);
                        pay_time_ll.setVisibility(View.GONE);
                        AppUtils.showToast("支付失败");
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                            countdownTimer = null;
                        }
                    }
                    // Events 4 and 17 are posted after both outcomes, while 23 and 19 follow only
                    // a success.
                    EventBus.getDefault().post(new OrderInfo(4));
                    EventBus.getDefault().post(new OrderInfo(17));
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("收银台");
        Intent intent = getIntent();
        // The intent must carry a PaymentBean under "intent_param_1", because it is dereferenced
        // on the next line.
        PaymentBean paymentBean = (PaymentBean) intent.getSerializableExtra("intent_param_1");
        storeIn = paymentBean.isStoreIn();
        String addressId = paymentBean.getAddressId();
        orderId = paymentBean.getId();
        // The presenter answers through getOrderPayDetails, which fills the amount and starts the
        // countdown.
        presenter.loadOrderPayDetails(paymentBean.getId());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_payment;
    }

    @Override
    public void getOrderPayDetails(OrderPayDetailsBean orderPayDetailsBean) {
        payType = "" + orderPayDetailsBean.getType();
        currentCoin = orderPayDetailsBean.getCurrentCoin();
        payOrderId = orderPayDetailsBean.getId();
        // Treats the parsed auto-cancel time as milliseconds and gets the seconds remaining.
        // Example: cancel at 14:30:00 with now at 14:15:30 gives diff 870, so 14 minutes and 30
        // seconds. A time already past gives values of zero or less, and the first tick then
        // treats the countdown as expired.
        Long newTime = AppUtils.parseDateToMillis("" + orderPayDetailsBean.getAutoCancelTime(), "yyyy-MM-dd HH:mm:ss") /
                1000;
        Long nowlong = System.currentTimeMillis() / 1000;
        long diff = newTime - nowlong;
        int minutes = (int) ((diff) / 60);
        int second = (int) (diff % 60);
        countdownMinutes = minutes;
        countdownSeconds = second;
        payAmount = NumberFormatUtils.formatMoney(orderPayDetailsBean.getFinalTotalAmount());
        pay_money_tv.setText("" + AppUtils.formatDecimal("" + payAmount, "###0.00"));
        // The minutes label is drawn below, while the seconds label is drawn by each tick,
        // starting with the immediate first one.
        startCountdown();
        if (minutes < 10) {
            branch_tv.setText("0" + minutes);
        } else {
            branch_tv.setText("" + minutes);
        }
        if (!storeIn) {
            jinbi_rl.setVisibility(View.GONE);
        } else {
            jinbi_rl.setVisibility(View.VISIBLE);
            // The jinbi option is selectable only when the current coin balance covers the final
            // total. Otherwise the row stops taking clicks and nojinbi_checkbox is shown in place
            // of the real checkbox.
            if (currentCoin >= orderPayDetailsBean.getFinalTotalAmount()) {
                jinbi_checkbox.setVisibility(View.VISIBLE);
                nojinbi_checkbox.setVisibility(View.GONE);
                jinbi_rl.setClickable(true);
            } else {
                //屏蔽N币支付
                jinbi_rl.setClickable(false);
                jinbi_checkbox.setVisibility(View.GONE);
                nojinbi_checkbox.setVisibility(View.VISIBLE);
            }
        }


        currentScoreTv.setText("当前可用N币" + NumberFormatUtils.formatMoney(currentCoin));
        // The button's initial label names WeChat. Each row's click handler relabels it for its
        // own option.
        pay_btn.setText("微信支付\u00A5" + AppUtils.formatDecimal("" + payAmount, "###0.00"));
    }

    @Override
    public void getAlipayInfoSuccess(final String info) {
        // A null info starts no payment.
        if (info != null) {
            // 在子线程中调起支付宝支付，结果交给 payResultHandler
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PaymentActivity.this);
                    // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                    // thread rather than the main one.
                    Map<String, String> result = alipay.payV2(info, true);
                    Message msg = new Message();
                    // payResultHandler acts only on what == 1.
                    msg.what = 1;
                    msg.obj = result;
                    payResultHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void getAlipayInfoFail() {

    }

    @Override
    public void getJinBiCodeSuccess() {

    }

    @Override
    public void getWeixinInfoSuccess(WeixinPayBean.DataBean body) {
        if (body != null) {
            //调起微信支付
            startWeixinPay(body);
        }
    }

    @Override
    public void getWeixinInfoFail() {
    }

    /**
     * Opens the success screen directly, with the same extras as the other success paths, but
     * posts no OrderInfo events first.
     */
    @Override
    public void payJinBiSuccess() {
        AppUtils.showToast("支付成功");
        Intent intent = new Intent(PaymentActivity.this, PaySuccessActivity.class);
        intent.putExtra("totalAmount", "" + payAmount);
        intent.putExtra("showNPay", storeIn);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        finish();
    }

    /**
     * 选择支付宝支付
     */
    @OnClick(R.id.alipay_rl)
    public void alipay_rl() {
        // Each row handler checks its own box and unchecks the other two, so at most one option is
        // checked. pay_btn tests them in the order Alipay, WeChat, jinbi.
        alipay_checkbox.setChecked(true);
        weixin_checkbox.setChecked(false);
        jinbi_checkbox.setChecked(false);
        pay_btn.setText("支付宝支付\u00A5" + AppUtils.formatDecimal("" + payAmount, "###0.00"));
    }

    /**
     * 继续支付
     */
    @OnClick(R.id.pay_btn)
    public void pay_btn() {
        // Ignores the click when isFastClick(1500L) reports true, so a double tap sends at most
        // one payment request.
        if (isFastClick(1500L)) {
            return;
        }
        if (alipay_checkbox.isChecked()) {
            presenter.loadAlipayInfo(payType, payOrderId);
        } else if (weixin_checkbox.isChecked()) {
            presenter.loadWeixinInfo(payType, payOrderId);
        } else if (jinbi_checkbox.isChecked()) {
            // An open dialog blocks a second one, so repeated taps don't stack dialogs.
            if (payCodeDialog != null && payCodeDialog.isShowing()) {
                return;
            }
            String phoneNumber = SpUtils.getString("phoneNumber");
            payCodeDialog = new PayCodeDialog(PaymentActivity.this,
                    phoneNumber);
            // codeClick asks the presenter for a code for this payment order. payClick sends the
            // entered code, and success comes back through payJinBiSuccess.
            payCodeDialog.setOnPayCodeListener(new PayCodeDialog.OnPayCodeListener() {
                @Override
                public void codeClick() {
                    presenter.payWithJinBiCode(payOrderId);
                }

                @Override
                public void payClick(String code) {
                    presenter.payWithJinBi(payOrderId, code);
                }
            });
            payCodeDialog.show();
        }
    }

    /**
     * 选择微信支付
     */
    @OnClick(R.id.wexinpay_rl)
    public void wexinpay_rl() {
        alipay_checkbox.setChecked(false);
        jinbi_checkbox.setChecked(false);
        weixin_checkbox.setChecked(true);
        pay_btn.setText("微信支付\u00A5" + AppUtils.formatDecimal("" + payAmount, "###0.00"));
    }

    @OnClick(R.id.jinbi_rl)
    public void jinbi_rl() {
        alipay_checkbox.setChecked(false);
        weixin_checkbox.setChecked(false);
        jinbi_checkbox.setChecked(true);
        pay_btn.setText("N币兑换" + AppUtils.formatDecimal("" + payAmount, "###0.00"));
    }

    /**
     * 开启倒计时监测
     */
    public void startCountdown() {
        // Reuses an existing Timer. Expiry, failure and onDestroy null the field, so a later call
        // builds a fresh one.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // Runs immediately and then every 1000 ms. Each tick decrements seconds and posts 1 while
        // they are still zero or above, or 2 once they run past zero.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (PaymentActivity.this) {
                    countdownSeconds--;
                    if (countdownSeconds >= 0) {
                        countdownHandler.sendEmptyMessage(1);
                    } else {
                        countdownHandler.sendEmptyMessage(2);
                    }
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer post to a destroyed screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public final void startWeixinPay(WeixinPayBean.DataBean resp) {
        // A new IWXAPI is created on each call. The installation check comes before registering
        // and sending, so nothing is sent when the app is absent.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        /*检测是否安装微信*/
        boolean isWXAppInstalled = wxApi.isWXAppInstalled();
        if (!isWXAppInstalled) {
            AppUtils.showToast("您未安装微信!");
            return;
        }
        /*注册 appId*/
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq payReq = new PayReq();
        // String concatenation turns each server field, whatever its type, into the String that
        // PayReq expects.
        payReq.appId = "" + resp.getAppid();
        payReq.partnerId = "" + resp.getPartnerid();
        payReq.prepayId = "" + resp.getPrepayid();
        payReq.packageValue = "" + resp.getPackageX();
        payReq.nonceStr = "" + resp.getNoncestr();
        payReq.timeStamp = "" + resp.getTimestamp();
        payReq.sign = "" + resp.getSign();
        /*调起微信*/
        wxApi.sendReq(payReq);
    }

    /**
     * Delivered on the main thread. Id 30 is handled as a WeChat success and id 31 as a failure,
     * and 1001 just closes the screen. Other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(OrderInfo orderInfo) {
        if (orderInfo != null && orderInfo.getId() == 30) {
            EventBus.getDefault().post(new OrderInfo(19));
            EventBus.getDefault().post(new OrderInfo(23));
            EventBus.getDefault().post(new OrderInfo(4));
            EventBus.getDefault().post(new OrderInfo(17));
            AppUtils.showToast("支付成功");
            Intent intent = new Intent(PaymentActivity.this, PaySuccessActivity.class);
            intent.putExtra("totalAmount", "" + payAmount);
            intent.putExtra("showNPay", storeIn);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            finish();

        } else if (orderInfo != null && orderInfo.getId() == 31) {
            EventBus.getDefault().post(new OrderInfo(4));
            EventBus.getDefault().post(new OrderInfo(17));
            // 支付失败
            pay_fail_tv.setVisibility(View.VISIBLE);
            pay_time_ll.setVisibility(View.GONE);
            AppUtils.showToast("支付失败");
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        } else if (orderInfo != null && orderInfo.getId() == 1001) {
            finish();
        }
    }

    /**
     * Handles back on key down and consumes it. It posts events 19, 7, 23 and 4, then opens the
     * live or regular order list with CurrentItem 1, depending on storeIn.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(new OrderInfo(19));
            EventBus.getDefault().post(new OrderInfo(7));
            EventBus.getDefault().post(new OrderInfo(23));
            EventBus.getDefault().post(new OrderInfo(4));
            if (storeIn) {
                Intent intent = new Intent(PaymentActivity.this, LiveOrderListActivty.class);
                intent.putExtra("CurrentItem", 1);
                startActivity(intent);
            } else {
                Intent intent = new Intent(PaymentActivity.this, OrderListActivty.class);
                intent.putExtra("CurrentItem", 1);
                startActivity(intent);
            }
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            ActivityUtils.finishWithSlideOut(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does the same as the back key, posting the same four events in a different order.
     */
    @OnClick(R.id.goback_iv)
    public void gobakc() {
        EventBus.getDefault().post(new OrderInfo(19));
        EventBus.getDefault().post(new OrderInfo(23));
        EventBus.getDefault().post(new OrderInfo(4));
        EventBus.getDefault().post(new OrderInfo(7));
        if (storeIn) {
            Intent intent = new Intent(PaymentActivity.this, LiveOrderListActivty.class);
            intent.putExtra("CurrentItem", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(PaymentActivity.this, OrderListActivty.class);
            intent.putExtra("CurrentItem", 1);
            startActivity(intent);
        }
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses loadDialog only while it is showing, so a repeated call does nothing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }
}
