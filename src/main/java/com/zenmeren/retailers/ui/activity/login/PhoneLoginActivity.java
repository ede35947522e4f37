/*
 * Runs phone-number sign-in with an SMS code, in a mode picked by the "type" extra. Mode "1" links
 * a phone number. Mode "3" logs in under an invitation code shown on screen. Any other value,
 * including "2" or none, gives the plain login/register screen. A text watcher on both fields
 * enables the login button only for an 11-character phone and a 6-character code. The code button
 * checks the phone, starts a 60-second countdown, and asks the presenter for a code. The countdown
 * is driven by a Timer whose ticks are posted to a Handler. loginSuccess routes by mode and then
 * posts a fixed set of events.
 */
package com.zenmeren.retailers.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ILoginView;
import com.zenmeren.retailers.ui.activity.WebViewActivity;

import app.event.IdHolder;
import app.event.OrderInfo;
import app.presenter.LoginPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机登录页
 */
public class PhoneLoginActivity extends BaseMvpActivity<ILoginView, LoginPresenter> implements ILoginView {
    @BindView(R.id.go_back_iv)
    public ImageView go_back_iv;
    @BindView(R.id.other_login_iv)
    public ImageView other_login_iv;
    @BindView(R.id.login_btn_ll)
    public LinearLayout login_btn_ll;
    @BindView(R.id.phone_et)
    public EditText phone_et;
    @BindView(R.id.code_et)
    public EditText code_et;
    @BindView(R.id.yancode_tv)
    public TextView yancode_tv;
    @BindView(R.id.xieyi_tv)
    public TextView xieyi_tv;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.yaoqing_tv)
    public TextView yaoqing_tv;
    @BindView(R.id.login_tv)
    public TextView login_tv;
    @BindView(R.id.weixinlogin_rl)
    public RelativeLayout weixinlogin_rl;
    /**
     * Holds the mode read from the intent. It is null when no extra was passed, and every check
     * then takes the default login/register branch.
     */
    public String type = "";
    /**
     * Displayed and passed to the presenter only in mode "3".
     */
    public String invitationCode;
    //倒计时开始
    public int countdown = 60;
    /**
     * The timer thread and the UI share this field. The task cancels and nulls it when the count
     * reaches zero, and onDestroy does the same, so a later tap builds a new Timer.
     */
    public Timer timer;
    // Background of yancode_tv saved before a countdown clears it, so what 2 can put it back.
    private Drawable yancodeBackground;
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity, which is the main thread. Messages sent from the Timer thread therefore update
     * yancode_tv there. What 1 disables the button and shows the seconds left. What 2 re-enables
     * it, restores its look and resets the count.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    yancode_tv.setClickable(false);
                    yancode_tv.setText(countdown + "s");
                    yancode_tv.setTextColor(getResources().getColor(R.color.white_666));
                    // Only the first tick finds a background. Later ticks see the null set below
                    // and must not overwrite the saved drawable with it.
                    if (yancode_tv.getBackground() != null) {
                        yancodeBackground = yancode_tv.getBackground();
                    }
                    yancode_tv.setBackground(null);
                    break;
                case 2:
                    yancode_tv.setClickable(true);
                    yancode_tv.setText("获取验证码");
                    yancode_tv.setTextColor(getResources().getColor(R.color.yanzhencode));
                    yancode_tv.setBackground(yancodeBackground);
                    // The count is reset here rather than in the task, so the next startCountdown
                    // starts again from 60.
                    countdown = 60;
                    break;
            }
            return false;
        }
    });
    //倒计时结束

    @Override
    public int getLayout() {
        return R.layout.activity_phonelogin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from posting messages that would touch the views of a
        // destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both extras may be absent. A missing "type" gives the default mode, and a missing
        // invitation code only matters in mode "3".
        type = getIntent().getStringExtra("type");
        invitationCode = getIntent().getStringExtra("invitationCode");
        // The inviter line is hidden by default and made visible only in mode "3".
        yaoqing_tv.setVisibility(View.GONE);
        if (type != null && type.equals("1")) {
            title_tv.setText("关联手机号");
            weixinlogin_rl.setVisibility(View.GONE);
            login_tv.setText("关联手机号");
        } else if (type != null && type.equals("3")) {
            title_tv.setText("您的好友邀请您加入好物商城");
            yaoqing_tv.setText("邀请人："+invitationCode);
            weixinlogin_rl.setVisibility(View.GONE);
            login_tv.setText("登录/注册");
            yaoqing_tv.setVisibility(View.VISIBLE);
            title_tv.setTextSize(24);
        } else {
            title_tv.setText("登录/注册");
            login_tv.setText("登录/注册");
            weixinlogin_rl.setVisibility(View.VISIBLE);
        }
        // The button starts disabled, and only the text watcher below can enable it.
        login_btn_ll.setClickable(false);
        xieyi_tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(AppUtils.buildClickableSpan("登录即代表已同意好物商城", "", R.color.white_666, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        })));
        span.append(AppUtils.buildClickableSpan("《用户服务协议》", "", R.color.txt_select, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhoneLoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.shop.example/userAgreement");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        })));
        span.append(AppUtils.buildClickableSpan("和", "", R.color.white_666, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        })));
        span.append(AppUtils.buildClickableSpan("《隐私政策》", "", R.color.txt_select, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhoneLoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.shop.example/privacyAgreement");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        })));
        AppUtils.setClickableText(xieyi_tv, span);
        // Both the code and phone fields are watched, so an edit to either re-evaluates the
        // button. It is enabled only when the code is exactly 6 characters and the
        // phone exactly 11.
        TextWatcher loginWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, an 11-digit phone with a 5-digit code keeps the grey disabled
                // state. Typing a sixth digit turns the button black and clickable. When enabled
                // the label reads "登录", and when disabled "登录/注册". Mode "1" keeps its linking
                // label in both states.
                if (code_et.getText().toString() != null && code_et.getText().toString().length() == 6 && phone_et.getText().toString() != null && phone_et.getText().toString().length() == 11) {
                    login_btn_ll.setBackgroundResource(R.color.black);
                    login_tv.setTextColor(getResources().getColor(R.color.login_tvcolor));
                    if (type != null && type.equals("1")) {
                        login_tv.setText("关联手机号");
                    } else {
                        login_tv.setText("登录");
                    }
                    login_btn_ll.setClickable(true);
                } else {
                    login_btn_ll.setClickable(false);
                    login_btn_ll.setBackgroundResource(R.color.gary_btn);
                    login_tv.setTextColor(getResources().getColor(R.color.colorWhite));
                    if (type != null && type.equals("1")) {
                        login_tv.setText("关联手机号");
                    } else {
                        login_tv.setText("登录/注册");
                    }
                }
            }
        };
        code_et.addTextChangedListener(loginWatcher);
        phone_et.addTextChangedListener(loginWatcher);
    }

    @OnClick(R.id.go_back_iv)
    public void goback() {
        ActivityUtils.finishWithSlideOut(PhoneLoginActivity.this);
    }

    @Override
    public String getPassword() {
        // The "password" is the typed SMS code, and getUserName is the phone number.
        return "" + code_et.getText().toString();
    }

    @Override
    public String getUserName() {
        return "" + phone_et.getText().toString();
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getCodeFail() {
    }

    /**
     * Mode "1" and the default mode close the screen here. In the default mode, a stored "isLogin"
     * of "0" sends the user on to BindingWeiXinActivity instead of showing the success toast.
     */
    @Override
    public void loginSuccess() {
        if (type != null && type.equals("1")) {
            // InvitationActivity opens only when the stored "isLogin" value is "0". The screen
            // closes either way.
            if (null != SpUtils.getValue("isLogin") && "0".equals(SpUtils.getValue("isLogin"))) {
                startActivity(new Intent(PhoneLoginActivity.this, InvitationActivity.class));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
            ActivityUtils.finishWithSlideOut(PhoneLoginActivity.this);
        } else if ("3".equals(type)) {
            // Mode "3" does not finish here. The screen waits for bangdinginvitationCodeSuccess or
            // bangdinginvitationCodeCodeFail, and both close it. Of the six arguments, only the
            // invitation code is non-empty.
            presenter.bindInvitationCode("", "" + invitationCode, "", "", "", "");
        } else {
            if (null != SpUtils.getValue("isLogin") && "0".equals(SpUtils.getValue("isLogin"))) {
                startActivity(new Intent(PhoneLoginActivity.this, BindingWeiXinActivity.class));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            } else {
                AppUtils.showToast("登录成功");
            }
            ActivityUtils.finishWithSlideOut(PhoneLoginActivity.this);
        }
        // Every branch reaches these posts. Id 5 is the one on which LoginActivity.onMessageEvent
        // finishes itself, so a login screen left open underneath closes too.
        EventBus.getDefault().post(new IdHolder(3));
        EventBus.getDefault().post(new OrderInfo(4));
        EventBus.getDefault().post(new OrderInfo(5));
        EventBus.getDefault().post(new OrderInfo(3));
        EventBus.getDefault().post(new OrderInfo(7));
        EventBus.getDefault().post(new OrderInfo(21));

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void bindThirdAccountSuccess() {
    }

    @Override
    public void bindThirdAccountFail() {
    }

    /**
     * Success and failure of the invitation bind both close the screen, but only success shows a
     * toast.
     */
    @Override
    public void bangdinginvitationCodeSuccess() {
        AppUtils.showToast("绑定成功");
        ActivityUtils.finishWithSlideOut(PhoneLoginActivity.this);
    }

    @Override
    public void bangdinginvitationCodeCodeFail() {
        ActivityUtils.finishWithSlideOut(PhoneLoginActivity.this);
    }

    @OnClick(R.id.yancode_tv)
    public void yancode_tv() {
        // Any phone length other than 11 stops here with a toast, so no countdown or request
        // starts.
        if (phone_et.getText().toString() != null && phone_et.getText().length() != 11) {
            AppUtils.showToast("请输入正确的手机号");
            return;
        }
        // The toast and countdown come before the request, so they appear whatever the presenter
        // reports. getCodeSuccess and getCodeFail do nothing.
        AppUtils.showToast("发送成功");
        //开始倒计时
        startCountdown();
        // Kind "3" is requested in linking mode and "1" otherwise. The phone number is not passed
        // as an argument; the view interface exposes it through getUserName.
        if (type != null && type.equals("1")) {
            presenter.getVerifyCode("3");
        } else {
            presenter.getVerifyCode("1");
        }
    }

    @OnClick(R.id.login_btn_ll)
    public void login_btn_ll() {
        // Rejects a code of any length other than 6 before the presenter is called.
        if (code_et.getText().toString() != null && code_et.getText().length() != 6) {
            AppUtils.showToast("请输入正确的验证码");
            return;
        }
        // Linking mode calls relatePhoneNumber. Every other mode logs in with "1", while
        // LoginActivity uses "2" after its event with id 16.
        if (type != null && type.equals("1")) {
            presenter.relatePhoneNumber("1");
        } else {
            presenter.login("1");
        }
    }

    @OnClick(R.id.other_login_iv)
    public void other_login_iv() {
        // Opens LoginActivity without finishing this screen, so going back returns here.
        startActivity(new Intent(PhoneLoginActivity.this, LoginActivity.class));
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void cancelLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    // 开始倒计时，每秒减一
    public void startCountdown() {
        // Creates the Timer on first use, or after a finished countdown has set it to null. The
        // task runs at once, then every 1000 ms on the Timer thread. Tracing from 60: the first
        // run makes 59 and shows "59s", and the 59th run reaches 1. The 60th run, about 59 s after
        // the tap, reaches 0 and posts what 2.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdown--;
                if (countdown > 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    // Cancelling inside the task stops further runs. Nulling the field lets the
                    // next tap create a fresh Timer, since a cancelled Timer cannot schedule
                    // again.
                    timer.cancel();
                    timer = null;
                }
            }
        }, 0, 1000);
    }
}
