/*
 * Starts a WeChat sign-in and routes its outcome. Tapping the login button builds an IWXAPI client
 * and sends a SendAuth request. An OrderInfo event with id 16 carries a title that is stored under
 * "weixincode" before presenter.login("2") runs. loginSuccess then either finishes this screen,
 * when the stored "isRelatedPhoneNumber" flag is "1", or hands over to PhoneLoginActivity in type
 * "1" mode to link a phone number. An OrderInfo event with id 5 closes the screen, and the
 * other-login icon opens PhoneLoginActivity in type "2" mode while this screen stays open.
 */
package com.zenmeren.retailers.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ILoginView;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.IdHolder;
import app.event.OrderInfo;
import app.presenter.LoginPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseMvpActivity<ILoginView, LoginPresenter> implements ILoginView {

    @BindView(R.id.go_back_iv)
    public ImageView go_back_iv;
    @BindView(R.id.other_login_iv)
    public ImageView other_login_iv;
    @BindView(R.id.xieyi_tv)
    public TextView xieyi_tv;
    @BindView(R.id.login_btn)
    public CardView login_btn;

    /**
     * Holds the client built by the most recent sendWechatAuth call. It is rebuilt on every tap
     * and stays null until the first one.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A transparent highlight stops a tapped link span from flashing a colored background.
        xieyi_tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The agreement line is four spans appended in order. The lead-in text and the joining
        // word have empty click handlers. The two bracketed titles use the selected color, and
        // each opens WebViewActivity with a "url" extra.
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(AppUtils.buildClickableSpan("登录即代表已同意好物商城", "", R.color.white_666, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        })));
        span.append(AppUtils.buildClickableSpan("《用户服务协议》", "", R.color.txt_select, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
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
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.shop.example/privacyAgreement");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        })));
        AppUtils.setClickableText(xieyi_tv, span);
    }

    @OnClick(R.id.go_back_iv)
    public void goback() {
        ActivityUtils.finishWithSlideOut(LoginActivity.this);
    }


    /**
     * This screen binds no input fields, so both credentials the view interface asks for come back
     * as empty strings.
     */
    @Override
    public String getUserName() {
        return "";
    }

    @Override
    public String getPassword() {
        return "";
    }

    /**
     * The branch depends on the "isRelatedPhoneNumber" value stored in SpUtils. Exactly "1" means
     * the account already has a phone, so the screen broadcasts its events and closes. Any other
     * value, including a missing one, sends the user on to link a phone number.
     */
    @Override
    public void loginSuccess() {
        if ("1".equals(SpUtils.getValue("isRelatedPhoneNumber"))) {
            AppUtils.showToast("登录成功");
            EventBus.getDefault().post(new OrderInfo(3));
            EventBus.getDefault().post(new IdHolder(3));
            EventBus.getDefault().post(new OrderInfo(4));
            ActivityUtils.finishWithSlideOut(LoginActivity.this);
        } else {
            // Type "1" opens PhoneLoginActivity in phone-linking mode, where its button calls
            // relatePhoneNumber instead of login.
            Intent intent = new Intent(LoginActivity.this, PhoneLoginActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            // This screen finishes right after starting the next one, so going back from the phone
            // screen does not return here.
            ActivityUtils.finishWithSlideOut(LoginActivity.this);
        }
    }

    @Override
    public void loginFail() {

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getCodeFail() {

    }

    @Override
    public void bindThirdAccountSuccess() {
    }

    @Override
    public void bindThirdAccountFail() {
    }

    @Override
    public void bangdinginvitationCodeSuccess() {

    }

    @Override
    public void bangdinginvitationCodeCodeFail() {

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Type "2" falls into PhoneLoginActivity's default login/register branch. Unlike loginSuccess,
     * this does not finish the current screen. It stays open until onMessageEvent sees an
     * OrderInfo with id 5, an id that PhoneLoginActivity.loginSuccess posts.
     */
    @OnClick(R.id.other_login_iv)
    public void other_login_iv() {
        Intent intent = new Intent(LoginActivity.this, PhoneLoginActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    /**
     * Dismisses the loading dialog inherited from the base activity only when it exists and is
     * showing. Calling it with no dialog up does nothing.
     */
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

    @OnClick(R.id.login_btn)
    public void login_btn() {
        sendWechatAuth();
    }

    /**
     * Builds a new client on each call and checks that the WeChat app is installed. It then
     * registers the app id and sends an authorization request. Without the app it only shows a
     * toast, and nothing is registered or sent.
     */
    public final void sendWechatAuth() {
        // 通过WXAPIFactory获取到sdk
        wxApi = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID"/*APP_ID*/, true);
        // 判断是否安装了微信客户端
        if (!wxApi.isWXAppInstalled()) {
            AppUtils.showToast("您未安装微信!");
        } else {
            // 通过appID 注册微信SDK
            wxApi.registerApp("YOUR_WECHAT_APP_ID"/*APP_ID*/);
            final SendAuth.Req req = new SendAuth.Req();
            // The request asks for the user-info scope. The state string travels with the request
            // so the response can be matched to it.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_shop_test";
            // 第三方向微信终端发送一个SendAuth.Req消息结构
            wxApi.sendReq(req);
        }
    }

    /**
     * Delivered on the main thread because one branch finishes the activity and the other starts
     * presenter work from the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(OrderInfo orderinfo) {
        if (orderinfo != null && orderinfo.getId() == 5) {
            ActivityUtils.finishWithSlideOut(LoginActivity.this);
        } else if (orderinfo != null && orderinfo.getId() == 16) {
            // The title is stored before the call, because the presenter is handed only the mode
            // string "2".
            SpUtils.putValue("weixincode", orderinfo.getTitle());
            presenter.login("2");
        }
    }


}
