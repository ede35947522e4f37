/*
 * Drives the merchant service purchase screen, for a first-time entry or a renewal: the merchant
 * picks a service package, may enter an 8-character activation code, and pays with a coin balance
 * confirmed by an SMS code, with WeChat, or with Alipay. When the window first gains focus, the
 * presenter loads the package prices, chosen by the "type" extra, and the package popup opens;
 * existing order info then prefills the discount and the code. The pay button validates any code
 * before creating the order, and merchantServiceOrderSuccess sends the new order to the checked
 * payment channel. The main shared state is ruzhu_price_tv's text as the base price,
 * discountAmount, selectedServiceId, selectedCycle and orderId. Every successful route posts the
 * same two EventBus events and opens the success screen.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IBusinessPaymentView;
import com.zenmeren.retailers.ui.bean.ActivationCodeBeans;
import com.zenmeren.retailers.ui.bean.MerchantSubmitOrderBeans;
import com.zenmeren.retailers.ui.bean.PayResult;
import com.zenmeren.retailers.ui.bean.ServicePriceBeans;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;
import com.zenmeren.retailers.ui.bean.merchantServiceOrderBeans;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.IdHolder;
import app.event.OrderInfo;
import app.presenter.BusinessPaymentPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IBusinessPaymentView, so each presenter request answers through one of the
 * xxxSuccess/xxxFail methods below. All the Fail callbacks here have empty bodies, so a failed
 * request leaves the screen as it was and shows nothing.
 */
public class BusinessPaymentActivity extends BaseMvpActivity<IBusinessPaymentView, BusinessPaymentPresenter> implements IBusinessPaymentView {
    @BindView(R.id.back_bg)
    public View back_bg;
    @BindView(R.id.pay_btn_tv)
    public TextView pay_btn_tv;
    @BindView(R.id.price_tv)
    public TextView price_tv;
    @BindView(R.id.ruzhu_price_tv)
    public TextView ruzhu_price_tv;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.currentScore_tv)
    public TextView currentScore_tv;
    @BindView(R.id.feiyong_title)
    public TextView feiyong_title;
    @BindView(R.id.first_title_tv)
    public TextView first_title_tv;
    @BindView(R.id.zhejia_tv)
    public TextView zhejia_tv;
    @BindView(R.id.discountAmount_tv)
    public TextView discountAmount_tv;
    @BindView(R.id.amountdue_tv)
    public TextView amountdue_tv;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.code_et)
    public EditText code_et;
    @BindView(R.id.wexinpay_rl)
    public RelativeLayout wexinpay_rl;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.weixin_checkbox)
    public CheckBox weixin_checkbox;
    @BindView(R.id.alipay_rl)
    public RelativeLayout alipay_rl;
    @BindView(R.id.alipay_checkbox)
    public CheckBox alipay_checkbox;
    @BindView(R.id.jinbi_rl)
    public RelativeLayout jinbi_rl;
    @BindView(R.id.jinbi_checkbox)
    public CheckBox jinbi_checkbox;
    @BindView(R.id.nojinbi_checkbox)
    public CheckBox nojinbi_checkbox;
    @BindView(R.id.choose_cycle)
    public RelativeLayout choose_cycle;


    /**
     * Raw "type" extra. Only the exact value "xufei" selects renewal pricing and titles; null or
     * any other value is treated as a first purchase everywhere it is checked.
     */
    public String payType;
    /**
     * Last discount applied, parsed back from discountAmount_tv's two-decimal text. The package
     * popup's confirm button subtracts it from the newly chosen base price.
     */
    public double discountAmount;
    /**
     * Amount payable after the discount, clamped at zero wherever it is computed.
     */
    public double amountDue;
    /**
     * Package list kept so the choose_cycle row can reopen the popup. It stays null until prices
     * load, and showCyclePopup ignores a null list.
     */
    public List<ServicePriceBeans.DataBean> servicePriceList;
    public IWXAPI wxApi;
    /**
     * Set from the created order in merchantServiceOrderSuccess. The coin, WeChat and Alipay
     * payment requests all send this id.
     */
    public String orderId;
    /**
     * The "choose_type" extra, defaulting to 0. It is only forwarded unchanged to the success
     * screen.
     */
    public int chooseType;
    /**
     * The resend label inside the most recent SMS popup. countdownHandler writes the remaining
     * seconds into it.
     */
    public TextView yancodeTv;
    /**
     * Null means no countdown is running. It is set back to null after every cancel, because a
     * cancelled java.util.Timer rejects new tasks and startCountdown must build a fresh one.
     */
    public Timer timer;
    /**
     * Index 0 to 2 of the package highlighted in the cycle popup. It survives between popup
     * openings, so a reopened popup highlights the last tapped slot.
     */
    public int selectedCycle=0;
    /**
     * Package id sent to createMerchantServiceOrder. It is set to the first package's id each time
     * the popup is built, and to the highlighted package's id when the popup's confirm button is
     * pressed.
     */
    public int selectedServiceId;
    /**
     * The second and third packages are held in fields so the slot click listeners can read them.
     * Each is assigned only when the list has that many entries.
     */
    public ServicePriceBeans.DataBean secondPriceBean;
    public ServicePriceBeans.DataBean thirdPriceBean;
    /**
     * onWindowFocusChanged requests prices only while this is 0, and showCyclePopup sets it to 1,
     * so later focus changes do not reload the list.
     */
    public int cyclePopupShown = 0; // 是否已显示充值周期弹框
    /**
     * Set true by the pay button. The text watcher resets it to false before validating a typed
     * code, so validation while typing only updates the discount and never creates an order.
     */
    public boolean pendingActivationCheck = false; // 标记：激活码验证成功后是否需要立即创建订单
    /**
     * Holds the SMS code popup built by showSmsCodePopup, so merchantPaySuccess can dismiss it.
     * The package popup uses its own local window.
     */
    public PopupWindow cyclePopup; // 验证码弹窗引用

    @Override
    public BusinessPaymentPresenter createPresenter() {
        return new BusinessPaymentPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_businesspayment;
    }

    @Override
    public void initView() {
    }

    /**
     * Hands back the loadDialog field inherited from the base activity.
     */
    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    /**
     * Reads the "type" and "choose_type" extras, sets the titles, strikes through the original
     * price and attaches the activation-code watcher. For example, type "xufei" shows "购买"/"商家续费";
     * null or any other value shows the first-purchase titles.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        String str = getIntent().getStringExtra("type");
        payType = str;
        if (str != null) {
            if ("xufei".equals(str)) {
                first_title_tv.setText("购买");
                title.setText("商家续费");
            } else {
                first_title_tv.setText("首次购买");
                title.setText("商家入驻");
            }
        } else {
            first_title_tv.setText("首次购买");
            title.setText("商家入驻");
        }
        // setFlags replaces the whole flag set, so anti-aliasing is passed together with
        // strike-through to keep the text smoothed.
        zhejia_tv.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG );
        // A missing extra yields 0.
        chooseType=getIntent().getIntExtra("choose_type",0);
        code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // The delete icon appears whenever any text is present, even whitespace.
                if (code.length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }

                // Runs on every edit, including programmatic setText calls such as the prefill in
                // getmerchantServiceOrderInfoSuccess. Any edit that leaves exactly 8 trimmed
                // characters sends a validation request, and activationCodeValidateSuccess then
                // recomputes the discount.
                if (s.toString().trim().length() == 8) {
                    // 激活码输入完成，发送验证请求
                    pendingActivationCheck=false;
                    presenter.validateActivationCode(s.toString(), "");
                }

                // 输入不为8位时，重置优惠信息
                if (s.toString().trim().length() != 8) {
                    // Any other length drops the discount and copies price_tv's text into the due
                    // amount. For example, deleting one character from a valid 8-character code
                    // restores the full price immediately.
                    discountAmount_tv.setText("0.00");
                    discountAmount = 0;
                    amountdue_tv.setText(price_tv.getText().toString().trim());
                }
            }
        });

    }

    // 倒计时相关变量
    public int countdownSeconds = 60;
    /**
     * Created during field initialisation with no Looper argument, so it binds to the thread that
     * builds the activity, and the Timer thread can hand UI updates to it. what 1 shows the
     * remaining seconds and blocks resending; what 2 re-enables resending and resets the counter
     * to 60.
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (yancodeTv != null) {
                        yancodeTv.setClickable(false);
                        // Example: the first tick shows "59s".
                        yancodeTv.setText(countdownSeconds + "s");
                    }
                    break;
                case 2:
                    if (yancodeTv != null) {
                        yancodeTv.setClickable(true);
                        yancodeTv.setText("获取验证码");
                    }
                    // The reset lets the next countdown start from a full 60.
                    countdownSeconds = 60;
                    break;
            }
            return false;
        }
    });

    /**
     * 使用Java原生Timer启动倒计时
     */
    public void startCountdown() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread. The UI is changed only through
                // countdownHandler messages.
                countdownSeconds--;
                if (countdownSeconds > 0) {
                    countdownHandler.sendEmptyMessage(1);
                } else {
                    // 倒计时结束
                    countdownHandler.sendEmptyMessage(2);
                    // The task cancels its own timer and clears the field, so the next
                    // startCountdown creates a new Timer.
                    timer.cancel();
                    timer = null;
                }
            }
        }, 0, 1000);
    }

    /**
     * Requests an SMS code right away, builds a full-screen popup for entering it, and starts the
     * countdown unless one is already running. It is called from merchantServiceOrderSuccess when
     * the coin option is checked, after orderId has been set.
     */
    public final void showSmsCodePopup() {
        presenter.loadMerchantCode();
        View view = LayoutInflater.from(this).inflate(R.layout.sendcode_popview, null);
        TextView sure_tv = (TextView) view.findViewById(R.id.sure_tv);
        TextView phone_tv = (TextView) view.findViewById(R.id.phone_tv);
        ImageView close_iv = (ImageView) view.findViewById(R.id.close_iv);
        yancodeTv = (TextView) view.findViewById(R.id.yancode_tv);
        // This local code_et shadows the activity's activation-code field. The confirm button
        // below reads this popup's field, not the activation code.
        EditText code_et = (EditText) view.findViewById(R.id.code_et);

        // Masking is applied only to an 11-character stored number: first 3 characters, "****",
        // then from index 7. For example 13812345678 becomes 138****5678. Any other length leaves
        // phone_tv's layout text.
        if (SpUtils.getString("phoneNumber")!=null&&SpUtils.getString("phoneNumber").length()==11){
            phone_tv.setText("已发送至"+SpUtils.getString("phoneNumber").substring(0,3)+
                    "****"+SpUtils.getString("phoneNumber").substring(7,SpUtils.getString("phoneNumber").length())+"手机号");
        }

        cyclePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置 PopupWindow 的动画效果
        cyclePopup.setAnimationStyle(R.style.PopupAnimation);
        cyclePopup.setOutsideTouchable(true);
        cyclePopup.setFocusable(true);
        cyclePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This later call overrides the earlier true, so touches outside the popup do not dismiss
        // it.
        cyclePopup.setOutsideTouchable(false);
// 设置 PopupWindow 的背景
        cyclePopup.setBackgroundDrawable(new BitmapDrawable());
        // Resend resets the counter and starts a new countdown before requesting another code. The
        // label becomes clickable again only when the handler receives what 2.
        yancodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countdownSeconds = 60;
                startCountdown();
                presenter.loadMerchantCode();
            }
        });
        // Sends orderId, the literal "1" and the trimmed SMS code to merchantPay. An empty field
        // only shows a toast. Presses within 1500 ms of the previous one are ignored, which stops
        // duplicate payments.
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code_et.getText().toString().trim().length() == 0) {
                    AppUtils.showToast("请输入正确的验证码");
                    return;
                }
                if (!isFastClick(1500)) {
                    presenter.merchantPay(orderId+"", "1", code_et.getText().toString().trim() + "");
                }
            }
        });


        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cyclePopup.dismiss();
            }
        });
        // Stopping and clearing the timer on dismissal keeps ticks from writing to a closed popup
        // and forces a fresh Timer for the next popup. countdownSeconds keeps its current value
        // here.
        cyclePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 关闭popup时，关闭定时器
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

            }
        });
        if (cyclePopup != null) {
            // Anchored to the activity's popmain view and centred.
            cyclePopup.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        // Prevents a second countdown task on the same timer when a countdown from an earlier
        // popup is still running.
        if (timer==null){
            startCountdown();//这是你的倒计时
        }
    }

    /**
     * Price loading is driven by window focus rather than initData, so the popup has a laid-out
     * anchor view to attach to. Until the first response opens the popup and sets cyclePopupShown,
     * each focus gain sends another request. Renewal uses the renew price endpoint; everything
     * else uses the first-purchase one.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && cyclePopupShown == 0) {
            String str = payType;// 续费：xufei
            if (str != null && "xufei".equals(str)) {
                presenter.loadServicePriceRenewInfo();
            } else {
                presenter.loadServicePriceInfo();
            }
        }
    }

    /**
     * Stores the list, opens the package popup and fills the summary from the first package. Order
     * info is requested last because its callback parses ruzhu_price_tv, which must already hold
     * this package's price.
     */
    @Override
    public void getServicePriceSuccess(List<ServicePriceBeans.DataBean> servicePriceList) {
        this.servicePriceList = servicePriceList; // 保存服务套餐列表
        // 默认显示选中套餐（第一个）的价格描述
        showCyclePopup(servicePriceList); // 展示好选择周期弹框
        ServicePriceBeans.DataBean data = servicePriceList.get(0);
        // 判断周期单位是否为月
        if (data.getPeriodUnitType() == 1) {
            feiyong_title.setText(data.getPeriodValue() + "个月服务费");
        } else {
            feiyong_title.setText(data.getPeriodValue() + "年服务费");
        }

        String str = payType;// 续费：xufei
        // Renewal charges getPrice and a first purchase charges getFirstPrice. price_tv and
        // ruzhu_price_tv get the same "###0.00" text, e.g. 199 becomes "199.00", and
        // ruzhu_price_tv is the base that later discount maths parses.
        if (str != null && "xufei".equals(str)) {
            price_tv.setText(AppUtils.formatDecimal(data.getPrice() + "", "###0.00"));
            ruzhu_price_tv.setText(AppUtils.formatDecimal(data.getPrice() + "", "###0.00"));
        } else {
            price_tv.setText(AppUtils.formatDecimal(data.getFirstPrice() + "", "###0.00"));
            ruzhu_price_tv.setText(AppUtils.formatDecimal(data.getFirstPrice() + "", "###0.00"));
        }
        // The struck-through label always shows the list price, getPrice, whichever price is
        // charged.
        zhejia_tv.setText("原价¥" + AppUtils.formatDecimal(data.getPrice() + "", "###0.00"));
        // 加载订单信息
        presenter.loadMerchantServiceOrderInfo();
    }

    @Override
    public void getServicePriceFail() {
    }

    /**
     * Applies the server's stored discount to the displayed base price and decides whether the
     * coin option can be chosen. Example: base "199.00" with discount 50 gives a due amount of
     * 149.00; a discount of 250 clamps it to 0.00.
     */
    @Override
    public void getmerchantServiceOrderInfoSuccess(merchantServiceOrderBeans.DataBean data) {
        if (data != null) {
            discountAmount = data.getDiscountAmount();
            discountAmount_tv.setText(AppUtils.formatDecimal(data.getDiscountAmount() + "", "###0.00") + "");
            // 计算实际应付金额 = 应付金额(入驻金额) - 优惠金额
            amountDue = Double.valueOf(ruzhu_price_tv.getText().toString().trim()) -data.getDiscountAmount();
            if (amountDue <= 0) {
                amountDue = 0;
            }
            if (data.getActivationCode()!=null&&data.getActivationCode().length()>0){
                // setText fires the text watcher. An 8-character stored code therefore triggers
                // validateActivationCode, and that response overwrites the discount just shown.
                code_et.setText(data.getActivationCode()+"");
                // Puts the cursor after the prefilled code.
                code_et.setSelection(code_et.getText().toString().trim().length());
            }
            amountdue_tv.setText(AppUtils.formatDecimal(amountDue + "", "###0.00") + "");
            //当前积分
            if (data.getCurrentScore() >= Double.valueOf(amountdue_tv.getText().toString().trim())){
                currentScore_tv.setText("当前可用N币" + AppUtils.formatDecimal(data.getCurrentScore() + "", "###0.00"));
                nojinbi_checkbox.setVisibility(View.GONE);
                jinbi_rl.setClickable(true);
                jinbi_checkbox.setVisibility(View.VISIBLE);
            }else {
                currentScore_tv.setText("当前可用N币" + AppUtils.formatDecimal(data.getCurrentScore() + "", "###0.00"));
                jinbi_rl.setClickable(false);
                jinbi_checkbox.setVisibility(View.GONE);
                nojinbi_checkbox.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void getmerchantServiceOrderInfoFail() {
    }

    @Override
    public void getMerchantCodeSuccess() {
        AppUtils.showToast("验证码发送成功");
    }

    @Override
    public void getMerchantCodeFail() {
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is handed to payHandler as message what 1. A null order string starts nothing.
     */
    @Override
    public void getMerchantAlipayInfoSuccess(String orderString) {
        if (orderString != null) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(BusinessPaymentActivity.this);
                    Map<String, String> result = alipay.payV2(orderString, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void getMerchantAlipayInfoFail() {
    }

    /**
     * A null payload starts nothing.
     */
    @Override
    public void getMerchantWeixinInfoSuccess(WeixinPayBean.DataBean data) {
        if (data != null) {
            startWeixinPay(data);
        }
    }

    @Override
    public void getMerchantWeixinInfoFail() {
    }

    /**
     * Coin payment confirmed. Dismissing the SMS popup also stops its countdown through the
     * popup's dismiss listener. The toast, the IdHolder(2) and OrderInfo(4) events, the success
     * screen carrying choose_type and type, and finishing this screen form the same success
     * sequence used in three other places.
     */
    @Override
    public void merchantPaySuccess() {
        if (cyclePopup != null) {
            cyclePopup.dismiss();
        }
        AppUtils.showToast("支付成功");
        EventBus.getDefault().post(new IdHolder(2));
        EventBus.getDefault().post(new OrderInfo(4));
        Intent intent = new Intent(BusinessPaymentActivity.this, BusinessPaymentSuccessAcitvity.class);
        intent.putExtra("choose_type",chooseType);
        // Concatenating with "" turns a null payType into the text "null".
        intent.putExtra("type", payType + "");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void merchantPayFail() {

    }

    /**
     * Works out the discount from the base price in ruzhu_price_tv. Type 1 is in tenths: value 8
     * on 200 gives a discount of (10-8)*200/10 = 40 and a due amount of 160. Type 2 is a fixed
     * amount: value 30 gives 170. Any other type is a threshold deduction: least 100, value 20
     * gives 180 when the base is at least 100.
     */
    @Override
    public void activationCodeValidateSuccess(ActivationCodeBeans.DataBean data) {
        if (data != null) {
            // 使用入驻金额计算优惠
            double amount = Double.valueOf(ruzhu_price_tv.getText().toString().trim());

            // 类型为折扣
            if (data.getType() == 1) {
                // 优惠金额
                discountAmount_tv.setText(AppUtils.formatDecimal((10.0 - data.getTypeValue()) * amount / 10.0 + "", "###0.00") + "");
                // 优惠后金额
                amount = amount * data.getTypeValue() / 10.0;
            }
            // 类型为 固定金额
            else if (data.getType() == 2) {
                // The label shows the full fixed value even when it exceeds the base. Example: 300
                // off 200 shows 300.00, and the due amount clamps to 0.00 below.
                discountAmount_tv.setText(AppUtils.formatDecimal(data.getTypeValue() + "", "###0.00") + "");
                amount = amount - data.getTypeValue();
            }
            // 类型为 满减
            else {
                // When the base is under the threshold, neither the amount nor the discount label
                // changes, so the label keeps its previous text.
                if (amount >= data.getLeastAmount()) {
                    amount = amount - data.getTypeValue();
                    discountAmount_tv.setText(AppUtils.formatDecimal(data.getTypeValue() + "", "###0.00") + "");
                }
            }
            // Read back from the formatted label, so discountAmount matches the two displayed
            // decimals.
            discountAmount = Double.valueOf(discountAmount_tv.getText().toString().trim());
            // 避免出现负数
            if (amount <= 0) {
                amount = 0;
            }
            amountdue_tv.setText(AppUtils.formatDecimal(amount + "", "###0.00") + "");

            // 如果激活码输入完成后需要立即创建订单并支付
            if (pendingActivationCheck) {
                pendingActivationCheck = false;
                presenter.createMerchantServiceOrder(selectedServiceId + "",code_et.getText().toString().trim() + "");
            }
        }
    }

    @Override
    public void activationCodeValidateFail() {
    }

    /**
     * A status of "2" skips payment and goes straight to the success sequence. Any other status
     * dispatches on the checked payment option. If no option is checked, nothing happens after
     * orderId is stored.
     */
    @Override
    public void merchantServiceOrderSuccess(MerchantSubmitOrderBeans.DataBean data) {
        if (data != null) {
            orderId = data.getId();
            String status = data.getStatus();
            if ("2".equals(status)) {
                // 状态为2，已支付成功
                AppUtils.showToast("支付成功");
                EventBus.getDefault().post(new IdHolder(2));
                EventBus.getDefault().post(new OrderInfo(4));
                Intent intent = new Intent(BusinessPaymentActivity.this, BusinessPaymentSuccessAcitvity.class);
                intent.putExtra("choose_type",chooseType);
                intent.putExtra("type", payType + "");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                ActivityUtils.finishWithSlideOut(this);
            } else {
                // 需要支付，按选中的支付方式处理
                if (jinbi_checkbox.isChecked()) {
                    showSmsCodePopup();
                } else if (weixin_checkbox.isChecked()) {
                    presenter.loadMerchantWeixinInfo("1", orderId + "");
                } else if (alipay_checkbox.isChecked()) {
                    presenter.loadMerchantAlipayInfo("1", orderId + "");
                }
            }
        }
    }

    @Override
    public void merchantServiceOrderFail() {

    }

    /**
     * ButterKnife binds each listed resource id to this method, and each id reaches its action
     * only through the matching R.id case in the switch below.
     */
    @OnClick({2131296796, 2131296938, 2131297798, 2131296399, 2131296950, 2131296523, 2131297221, 2131296423})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:
                // back_bg is visible while the exit confirmation is open, so this stops a second
                // confirmation from stacking on the first.
                if (!isFastClick(1500)&&back_bg.getVisibility()== View.GONE){
                    showExitConfirmPopup();
                }
                break;
            // The three rows behave as one radio group: each click checks its own box and clears
            // the other two. jinbi_rl ignores clicks when the balance is too low.
            case R.id.alipay_rl:
                weixin_checkbox.setChecked(false);
                alipay_checkbox.setChecked(true);
                jinbi_checkbox.setChecked(false);
                break;
            case R.id.wexinpay_rl:
                weixin_checkbox.setChecked(true);
                alipay_checkbox.setChecked(false);
                jinbi_checkbox.setChecked(false);
                break;
            case R.id.jinbi_rl:
                weixin_checkbox.setChecked(false);
                alipay_checkbox.setChecked(false);
                jinbi_checkbox.setChecked(true);
                break;
            // Does nothing until the package list has loaded.
            case R.id.choose_cycle:
                if (!isFastClick(1500)){
                    showCyclePopup(servicePriceList);
                }
                break;
            case R.id.pay_btn_tv:
                // pendingActivationCheck is set first so a validation response creates the order.
                // An empty field creates the order with no code. A raw length of 1 to 7 or over 8,
                // whitespace included, shows "无效激活码" and stops. Exactly 8 validates first, and the
                // order is created in activationCodeValidateSuccess. If validation fails, no order
                // is created.
                if (!isFastClick(1500)) {
                    // 直接进行支付检查
                    pendingActivationCheck = true;

                    // 如果激活码不为空且不为8位，提示错误
                    if (code_et.getText().toString().length() != 8 && code_et.getText().toString().length() > 0) {
                        AppUtils.showToast("无效激活码");
                        return;
                    }

                    if (code_et.getText().toString().trim().length() == 0) {
                        presenter.createMerchantServiceOrder(selectedServiceId + "",code_et.getText().toString().trim() + "");
                        return;
                    }
                    // 到8位的情况下，发送验证请求
                    presenter.validateActivationCode(code_et.getText().toString().trim(), "");
                }
                break;
            case R.id.iv_delete:
                // Clearing the text also runs the watcher, which resets the same figures. Due
                // falls back to price_tv's text.
                code_et.setText("");
                discountAmount = 0;
                discountAmount_tv.setText("0.00");
                amountdue_tv.setText(price_tv.getText().toString().trim());
                break;
        }
    }

    /**
     * 显示服务周期选择弹框
     * @param list 服务套餐列表
     */
    public final void showCyclePopup(List<ServicePriceBeans.DataBean> list) {
        if (list != null && list.size()>0) {
            cyclePopupShown = 1; // 标记已显示
            View view = LayoutInflater.from(this).inflate(R.layout.choose_cyclepopview, null);

            PopupWindow cycleWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // 控件初始化
            ImageView close_iv = (ImageView) view.findViewById(R.id.close_iv);
            ImageView choose_iv1 = (ImageView) view.findViewById(R.id.choose_iv1);
            ImageView choose_iv2 = (ImageView) view.findViewById(R.id.choose_iv2);
            ImageView choose_iv3 = (ImageView) view.findViewById(R.id.choose_iv3);
            TextView sure_tv = (TextView) view.findViewById(R.id.sure_tv);
            TextView periodValue1_tv = (TextView) view.findViewById(R.id.periodValue1_tv);
            TextView periodValue2_tv = (TextView) view.findViewById(R.id.periodValue2_tv);
            TextView periodValue3_tv = (TextView) view.findViewById(R.id.periodValue3_tv);
            TextView first_tv1 = (TextView) view.findViewById(R.id.first_tv1);
            TextView first_tv2 = (TextView) view.findViewById(R.id.first_tv2);
            TextView first_tv3 = (TextView) view.findViewById(R.id.first_tv3);
            TextView yuanjia_tv1 = (TextView) view.findViewById(R.id.yuanjia_tv1);
            TextView yuanjia_tv2 = (TextView) view.findViewById(R.id.yuanjia_tv2);
            TextView yuanjia_tv3 = (TextView) view.findViewById(R.id.yuanjia_tv3);
            TextView firstPrice1_tv = (TextView) view.findViewById(R.id.firstPrice1_tv);
            TextView firstPrice2_tv = (TextView) view.findViewById(R.id.firstPrice2_tv);
            TextView firstPrice3_tv = (TextView) view.findViewById(R.id.firstPrice3_tv);
            TextView choose_periodUnitType = (TextView) view.findViewById(R.id.choose_periodUnitType);
            RelativeLayout choose_type1 = (RelativeLayout) view.findViewById(R.id.choose_type1);
            RelativeLayout choose_type2 = (RelativeLayout) view.findViewById(R.id.choose_type2);
            RelativeLayout choose_type3 = (RelativeLayout) view.findViewById(R.id.choose_type3);

            // 原价添加删除线
            yuanjia_tv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            yuanjia_tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            yuanjia_tv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Kept final so the slot 1 listener can read it after this method returns.
            final ServicePriceBeans.DataBean firstPriceBean = list.get(0);
            // 首次购买时显示首购标签，续费时隐藏
            if (payType != null && "xufei".equals(payType)) {
                first_tv1.setVisibility(View.GONE);
                first_tv2.setVisibility(View.GONE);
                first_tv3.setVisibility(View.GONE);
                choose_periodUnitType.setVisibility(View.GONE);
            } else {
                first_tv1.setVisibility(View.VISIBLE);
                first_tv2.setVisibility(View.VISIBLE);
                first_tv3.setVisibility(View.VISIBLE);
                choose_periodUnitType.setVisibility(View.VISIBLE);
            }

            // 根据实际套餐数据设置各套餐信息
            // 补充服务套餐数据，无数据的套餐项隐藏
            selectedServiceId = firstPriceBean.getId();
            if (firstPriceBean.getPeriodUnitType() == 1) {
                periodValue1_tv.setText(firstPriceBean.getPeriodValue() + "个月");
            } else {
                periodValue1_tv.setText(firstPriceBean.getPeriodValue() + "年");
            }
            if (payType != null && "xufei".equals(payType))
                firstPrice1_tv.setText("¥" + AppUtils.formatDecimal(firstPriceBean.getPrice() + "", "###0.00"));
            else
                firstPrice1_tv.setText("¥" + AppUtils.formatDecimal(firstPriceBean.getFirstPrice() + "", "###0.00"));
            yuanjia_tv1.setText("原价¥"+AppUtils.formatDecimal(firstPriceBean.getPrice()+"", "###0.00"));

            // A single-package list hides slot 2, and fewer than three hides slot 3, so their
            // listeners cannot be reached without matching beans.
            if (list.size() > 1) {
                secondPriceBean = list.get(1);
                if (secondPriceBean.getPeriodUnitType() == 1) {
                    periodValue2_tv.setText(secondPriceBean.getPeriodValue() + "个月");
                } else {
                    periodValue2_tv.setText(secondPriceBean.getPeriodValue() + "年");
                }
                if (payType != null && "xufei".equals(payType))
                    firstPrice2_tv.setText("¥" + AppUtils.formatDecimal(secondPriceBean.getPrice() + "", "###0.00"));
                else
                    firstPrice2_tv.setText("¥" + AppUtils.formatDecimal(secondPriceBean.getFirstPrice() + "", "###0.00"));
                yuanjia_tv2.setText("原价¥"+AppUtils.formatDecimal(secondPriceBean.getPrice()+"", "###0.00"));
            } else {
                choose_type2.setVisibility(View.GONE); // 隐藏第二套餐
            }
            if (list.size() > 2) {
                thirdPriceBean = list.get(2);
                if (thirdPriceBean.getPeriodUnitType() == 1) {
                    periodValue3_tv.setText(thirdPriceBean.getPeriodValue() + "个月");
                } else {
                    periodValue3_tv.setText(thirdPriceBean.getPeriodValue() + "年");
                }
                if (payType != null && "xufei".equals(payType))
                    firstPrice3_tv.setText("¥" + AppUtils.formatDecimal(thirdPriceBean.getPrice() + "", "###0.00"));
                else
                    firstPrice3_tv.setText("¥" + AppUtils.formatDecimal(thirdPriceBean.getFirstPrice() + "", "###0.00"));
                yuanjia_tv3.setText("原价¥"+AppUtils.formatDecimal(thirdPriceBean.getPrice()+"", "###0.00"));
            } else {
                choose_type3.setVisibility(View.GONE); // 隐藏第三套餐
            }




            // 设置 PopupWindow 的动画效果
            cycleWindow.setAnimationStyle(R.style.PopupAnimation);
            cycleWindow.setOutsideTouchable(true);
            cycleWindow.setFocusable(true);
            cycleWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The later false wins, so outside taps do not close the package popup.
            cycleWindow.setOutsideTouchable(false);
            // 设置 PopupWindow 的背景
            cycleWindow.setBackgroundDrawable(new BitmapDrawable());
            // 初始化提示文字
            if (firstPriceBean.getPeriodUnitType() == 1) {
                choose_periodUnitType.setText("新用户首次" + AppUtils.formatDecimal(firstPriceBean.getFirstPrice() + "", "###0.00") + "元/" + firstPriceBean.getPeriodValue() + "个月，新客优惠仅限参与1次");
            } else {
                choose_periodUnitType.setText("新用户首次" + AppUtils.formatDecimal(firstPriceBean.getFirstPrice() + "", "###0.00") + "元/" + firstPriceBean.getPeriodValue() + "年，新客优惠仅限参与1次");
            }

            // 根据选中状态高亮标记当前选择（默认高亮第一个套餐）
            switch (selectedCycle) {
                case 0: // 第一个套餐
                    choose_type1.setBackgroundResource(R.drawable.checked_cycle_bg);
                    choose_type2.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_type3.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_iv1.setVisibility(View.VISIBLE);
                    choose_iv2.setVisibility(View.GONE);
                    choose_iv3.setVisibility(View.GONE);
                    yuanjia_tv1.setTextColor(Color.parseColor("#333333"));
                    yuanjia_tv2.setTextColor(Color.parseColor("#999999"));
                    yuanjia_tv3.setTextColor(Color.parseColor("#999999"));
                    firstPrice1_tv.setTextColor(Color.parseColor("#B67728"));
                    firstPrice2_tv.setTextColor(Color.parseColor("#333333"));
                    firstPrice3_tv.setTextColor(Color.parseColor("#333333"));
                    break;
                case 1: // 第二个套餐（如果有）
                    choose_type1.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_type2.setBackgroundResource(R.drawable.checked_cycle_bg);
                    choose_type3.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_iv1.setVisibility(View.GONE);
                    choose_iv2.setVisibility(View.VISIBLE);
                    choose_iv3.setVisibility(View.GONE);
                    yuanjia_tv2.setTextColor(Color.parseColor("#333333"));
                    yuanjia_tv1.setTextColor(Color.parseColor("#999999"));
                    yuanjia_tv3.setTextColor(Color.parseColor("#999999"));
                    firstPrice1_tv.setTextColor(Color.parseColor("#333333"));
                    firstPrice2_tv.setTextColor(Color.parseColor("#B67728"));
                    firstPrice3_tv.setTextColor(Color.parseColor("#333333"));
                    break;
                case 2: // 第三个套餐（如果有）
                    choose_type1.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_type2.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_type3.setBackgroundResource(R.drawable.checked_cycle_bg);
                    choose_iv1.setVisibility(View.GONE);
                    choose_iv2.setVisibility(View.GONE);
                    choose_iv3.setVisibility(View.VISIBLE);
                    yuanjia_tv3.setTextColor(Color.parseColor("#333333"));
                    yuanjia_tv1.setTextColor(Color.parseColor("#999999"));
                    yuanjia_tv2.setTextColor(Color.parseColor("#999999"));
                    firstPrice1_tv.setTextColor(Color.parseColor("#333333"));
                    firstPrice2_tv.setTextColor(Color.parseColor("#333333"));
                    firstPrice3_tv.setTextColor(Color.parseColor("#B67728"));
                    break;
            }

            // 第一个套餐点击事件
            choose_type1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCycle = 0;
                    // 更新提示文字
                    if (firstPriceBean.getPeriodUnitType() == 1) {
                        choose_periodUnitType.setText("新用户首次" + AppUtils.formatDecimal(firstPriceBean.getFirstPrice() + "", "###0.00") + "元/" + firstPriceBean.getPeriodValue() + "个月，新客优惠仅限参与1次");
                    } else {
                        choose_periodUnitType.setText("新用户首次" + AppUtils.formatDecimal(firstPriceBean.getFirstPrice() + "", "###0.00") + "元/" + firstPriceBean.getPeriodValue() + "年，新客优惠仅限参与1次");
                    }
                    choose_type1.setBackgroundResource(R.drawable.checked_cycle_bg);
                    choose_type2.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_type3.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_iv1.setVisibility(View.VISIBLE);
                    choose_iv2.setVisibility(View.GONE);
                    choose_iv3.setVisibility(View.GONE);
                    yuanjia_tv1.setTextColor(Color.parseColor("#333333"));
                    yuanjia_tv2.setTextColor(Color.parseColor("#999999"));
                    yuanjia_tv3.setTextColor(Color.parseColor("#999999"));
                    firstPrice1_tv.setTextColor(Color.parseColor("#B67728"));
                    firstPrice2_tv.setTextColor(Color.parseColor("#333333"));
                    firstPrice3_tv.setTextColor(Color.parseColor("#333333"));
                }
            });

            // 第二个套餐点击事件
            choose_type2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCycle = 1;
                    // 更新提示文字
                    if (secondPriceBean.getPeriodUnitType() == 1) {
                        choose_periodUnitType.setText("新用户首次" + AppUtils.formatDecimal(secondPriceBean.getFirstPrice() + "", "###0.00") + "元/" + secondPriceBean.getPeriodValue() + "个月，新客优惠仅限参与1次");
                    } else {
                        choose_periodUnitType.setText("新用户首次" + AppUtils.formatDecimal(secondPriceBean.getFirstPrice() + "", "###0.00") + "元/" + secondPriceBean.getPeriodValue() + "年，新客优惠仅限参与1次");
                    }
                    choose_type1.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_type2.setBackgroundResource(R.drawable.checked_cycle_bg);
                    choose_type3.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_iv1.setVisibility(View.GONE);
                    choose_iv2.setVisibility(View.VISIBLE);
                    choose_iv3.setVisibility(View.GONE);
                    yuanjia_tv2.setTextColor(Color.parseColor("#333333"));
                    yuanjia_tv1.setTextColor(Color.parseColor("#999999"));
                    yuanjia_tv3.setTextColor(Color.parseColor("#999999"));
                    firstPrice1_tv.setTextColor(Color.parseColor("#333333"));
                    firstPrice2_tv.setTextColor(Color.parseColor("#B67728"));
                    firstPrice3_tv.setTextColor(Color.parseColor("#333333"));
                }
            });

            // 第三个套餐点击事件
            choose_type3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCycle = 2;
                    // 更新提示文字
                    if (thirdPriceBean.getPeriodUnitType() == 1) {
                        choose_periodUnitType.setText("新用户首次" + AppUtils.formatDecimal(thirdPriceBean.getFirstPrice() + "", "###0.00") + "元/" + thirdPriceBean.getPeriodValue() + "个月，新客优惠仅限参与1次");
                    } else {
                        choose_periodUnitType.setText("新用户首次" + AppUtils.formatDecimal(thirdPriceBean.getFirstPrice() + "", "###0.00") + "元/" + thirdPriceBean.getPeriodValue() + "年，新客优惠仅限参与1次");
                    }
                    choose_type1.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_type2.setBackgroundResource(R.drawable.nochecked_cycle_bg);
                    choose_type3.setBackgroundResource(R.drawable.checked_cycle_bg);
                    choose_iv1.setVisibility(View.GONE);
                    choose_iv2.setVisibility(View.GONE);
                    choose_iv3.setVisibility(View.VISIBLE);
                    yuanjia_tv3.setTextColor(Color.parseColor("#333333"));
                    yuanjia_tv1.setTextColor(Color.parseColor("#999999"));
                    yuanjia_tv2.setTextColor(Color.parseColor("#999999"));
                    firstPrice1_tv.setTextColor(Color.parseColor("#333333"));
                    firstPrice2_tv.setTextColor(Color.parseColor("#333333"));
                    firstPrice3_tv.setTextColor(Color.parseColor("#B67728"));
                }
            });

            // 关闭按钮
            close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cycleWindow != null) {
                        cycleWindow.dismiss();
                    }
                }
            });

            // 确定按钮
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 根据选中的套餐切换金额、服务费、原价提示
                    ServicePriceBeans.DataBean selectedPriceBean = list.get(selectedCycle);
                    selectedServiceId = selectedPriceBean.getId();
                    if (selectedPriceBean.getPeriodUnitType() == 1) {
                        feiyong_title.setText(selectedPriceBean.getPeriodValue() + "个月服务费");
                    } else {
                        feiyong_title.setText(selectedPriceBean.getPeriodValue() + "年服务费");
                    }
                    if (payType != null && "xufei".equals(payType)) {
                        price_tv.setText(AppUtils.formatDecimal(selectedPriceBean.getPrice() + "", "###0.00"));
                        ruzhu_price_tv.setText(AppUtils.formatDecimal(selectedPriceBean.getPrice() + "", "###0.00"));
                    } else {
                        price_tv.setText(AppUtils.formatDecimal(selectedPriceBean.getFirstPrice() + "", "###0.00"));
                        ruzhu_price_tv.setText(AppUtils.formatDecimal(selectedPriceBean.getFirstPrice() + "", "###0.00"));
                    }
                    // 计算实际应付金额 = 应付金额 - 优惠金额
                    amountDue = Double.valueOf(ruzhu_price_tv.getText().toString().trim()) - discountAmount;
                    if (amountDue <= 0) {
                        amountDue = 0;
                    }
                    amountdue_tv.setText(AppUtils.formatDecimal(amountDue+"", "###0.00") + "");
                    zhejia_tv.setText("原价¥"+AppUtils.formatDecimal(selectedPriceBean.getPrice()+"", "###0.00"));

                    if (cycleWindow != null) {
                        cycleWindow.dismiss();
                    }
                }
            });



            // The package popup slides up at the bottom of popmain, unlike the centred SMS popup.
            cycleWindow.showAtLocation((View) findViewById(R.id.popmain), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 开启微信支付
     * @param data 微信支付信息
     */
    public final void startWeixinPay(WeixinPayBean.DataBean data) {
        // 判断是否安装微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        if (!wxApi.isWXAppInstalled()) {
            //提醒用户没有安装微信
            AppUtils.showToast("您未安装微信!");
        } else {
            wxApi.registerApp("YOUR_WX_APP_ID");
            // Copies each server field into PayReq, with + "" turning it into text. sendReq only
            // hands the request over and does not wait for a payment result.
            PayReq request = new PayReq();
            request.appId = data.getAppid() + "";
            request.partnerId = data.getPartnerid() + "";
            request.prepayId = data.getPrepayid() + "";
            request.packageValue = data.getPackageX() + "";
            request.nonceStr = data.getNoncestr() + "";
            request.timeStamp = data.getTimestamp() + "";
            request.sign = data.getSign() + "";
            wxApi.sendReq(request);
        }
    }

    /**
     * EventBus消息接收
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo orderInfo) {
        if (orderInfo != null && orderInfo.getId() == 30) {
            AppUtils.showToast("支付成功");
            EventBus.getDefault().post(new IdHolder(2));
            EventBus.getDefault().post(new OrderInfo(4));
            Intent intent = new Intent(BusinessPaymentActivity.this, BusinessPaymentSuccessAcitvity.class);
            intent.putExtra("choose_type",chooseType);
            intent.putExtra("type", payType + "");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            ActivityUtils.finishWithSlideOut(this);
        } else if (orderInfo != null && orderInfo.getId() == 31) {
            AppUtils.showToast("支付失败");
        }
    }

    /**
     * Created during field initialisation with the no-argument constructor, so it runs on the
     * thread that builds the activity. It receives the Alipay result map from
     * getMerchantAlipayInfoSuccess's worker thread.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // PayResult wraps the SDK's map. Any status other than the success code,
                    // including cancellation, shows "支付失败" and leaves the user on this screen.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus(); // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AppUtils.showToast("支付成功");
                        EventBus.getDefault().post(new IdHolder(2));
                        EventBus.getDefault().post(new OrderInfo(4));
                        Intent intent = new Intent(BusinessPaymentActivity.this, BusinessPaymentSuccessAcitvity.class);
                        intent.putExtra("choose_type",chooseType);
                        intent.putExtra("type", payType + "");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        ActivityUtils.finishWithSlideOut(BusinessPaymentActivity.this);
                    } else {
                        AppUtils.showToast("支付失败");
                    }



                default:
                    break;
            }
        }
    };

    /**
     * 显示退出确认弹框
     */
    public final void showExitConfirmPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.confirm_popview, null);
        TextView title_tv = (TextView) view.findViewById(R.id.title_tv);//title
        TextView content_tv = (TextView) view.findViewById(R.id.content_tv);//提示内容
        TextView sure_tv = (TextView) view.findViewById(R.id.sure_tv);
        TextView cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        title_tv.setText("确定要放弃支付吗？");
        content_tv.setText("您尚未完成，请尽快支付。");
        sure_tv.setText("确认");
        cancle_tv.setText("取消");
        content_tv.setVisibility(View.VISIBLE);
        PopupWindow popup = AppUtils.createPopupWindow(view);
        // The popup is not focusable and outside touches do not close it, so the back key still
        // reaches onKeyDown, where the visible back_bg keeps a second dialog from opening.
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        if (popup != null) {
            back_bg.setVisibility(View.VISIBLE);
            popup.showAtLocation((View) findViewById(R.id.popmain), Gravity.CENTER, 0, 0);
        }
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();
                }
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null) {
                    popup.dismiss();
                }
                // Confirming gives up the payment and closes the screen with the slide-out
                // animation.
                ActivityUtils.finishWithSlideOut(BusinessPaymentActivity.this);
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                back_bg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 监听 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //KeyEvent.KEYCODE_BACK  是手机返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
// 在这里捕捉 按键 事件 返回true 后就不会调用到系统的按键响应
            if (isFastClick(1500)){
            }else{
                if (back_bg.getVisibility() != View.GONE){
// 要在back_bg不可见的时候才弹出确认框
                }else{
                    showExitConfirmPopup();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops its background task from posting countdown ticks after the
        // activity is gone.
        super.onDestroy();
        // 关闭定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
