/*
 * Lets the user link a WeChat account by launching the WeChat authorization request, then waits
 * for the result to return as an OrderInfo event delivered on the main thread. When that event
 * arrives, its title is saved under "weixincode" and LoginPresenter.bindThirdAccount is started; a
 * reported success moves on to InvitationActivity and closes this screen. The skip button goes to
 * the same InvitationActivity without binding. Of the login, code and binding result callbacks,
 * only bindThirdAccountSuccess does anything.
 */
package com.zenmeren.retailers.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ILoginView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.OrderInfo;
import app.presenter.LoginPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BindingWeiXinActivity extends BaseMvpActivity<ILoginView, LoginPresenter> implements ILoginView {
    @BindView(R.id.skip_btn)
    public TextView skip_btn;
    @BindView(R.id.go_back_iv)
    public ImageView go_back_iv;
    @BindView(R.id.weixinlogin_btn)
    public LinearLayout weixinlogin_btn;

    @Override
    public int getLayout() {
        return R.layout.activity_bindingweixin;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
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
    }

    @Override
    public String getUserName() {
        return "dsf";
    }

    @Override
    public String getPassword() {
        return "null";
    }

    @Override
    public void loginSuccess() {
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
        // Starts InvitationActivity with no extras, so there type and invitationCode read as null
        // and a successful invitation binding returns result 124 rather than posting an event.
        startActivity(new Intent(this, InvitationActivity.class));
        // The slide animation is set right after startActivity so it applies to that transition.
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void bindThirdAccountFail() {
    }

    @Override
    public void bangdinginvitationCodeCodeFail() {
    }

    @Override
    public void bangdinginvitationCodeSuccess() {
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only when the dialog exists and is showing, so a call with nothing on screen
        // does nothing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    /**
     * 请求结果的推送
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderInfo event) {
        // 事件码 16 携带微信授权返回的 code
        if (event != null && event.getId() == 16) {
            // Saved before the presenter is called; bindThirdAccount takes no arguments, so the
            // call itself carries none of the code.
            SpUtils.put("weixincode", event.getTitle());
            presenter.bindThirdAccount();
        }
    }

    @OnClick(R.id.go_back_iv)
    public void goback() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.skip_btn)
    public void skip_btn() {
        // Same navigation as a successful bind, but no account is linked first.
        startActivity(new Intent(this, InvitationActivity.class));
        overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);
        ActivityUtils.finishWithSlideOut(this);
    }



    /**
     * 微信登录
     */
    public IWXAPI wxApi;

    @OnClick(R.id.weixinlogin_btn)
    public void weixinlogin_btn() {
        sendWeiXinAuth();
    }

    /**
     * 微信授权登录
     */
    public final void sendWeiXinAuth() {
        // The third argument asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Without the WeChat app nothing can take the request, so the method stops after a toast
        // and no result event will follow.
        if (!wxApi.isWXAppInstalled()) {
            AppUtils.showToast("您未安装微信!");
            return;
        }
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; // 用于获取用户基本信息，发起微信授权登录请求
        req.state = "wechat_sdk_example_test"; // 用于校验位
        // sendReq hands control to WeChat; the result does not come back here but later through
        // onMessageEvent.
        wxApi.sendReq(req);
    }
}
