/*
 * Collects an invitation code, sends it through LoginPresenter.bindInvitationCode and chooses how
 * to close from the "type" extra it was started with. With type "2", both success and skip post an
 * OrderInfo(3) event before finishing; otherwise success returns result 124 carrying the entered
 * code, and skip finishes with no result. An "invitationCode" extra, when present, is filled into
 * the input field in advance.
 */
package com.zenmeren.retailers.ui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ILoginView;

import app.event.OrderInfo;
import app.presenter.LoginPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

public class InvitationActivity extends BaseMvpActivity<ILoginView, LoginPresenter> implements ILoginView {
    @BindView(R.id.skip_btn)
    public TextView skip_btn;
    @BindView(R.id.sure_btn)
    public TextView sure_btn;
    @BindView(R.id.yaoqingphone_et)
    public EditText yaoqingphone_et;
    /**
     * Read from the starting intent; null when the screen is opened without extras, as
     * BindingWeiXinActivity does.
     */
    public String type;
    public String invitationCode;

    @Override
    public int getLayout() {
        return R.layout.activity_invitation;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statusBarDarkFont(false) keeps the status bar text light; init applies the setting.
        ImmersionBar mImmersionBarHelper = ImmersionBar.with(this);
        mImmersionBarHelper.statusBarDarkFont(false);
        mImmersionBarHelper.init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        invitationCode = getIntent().getStringExtra("invitationCode");
        // An absent or empty code leaves the field as laid out.
        if (invitationCode != null && invitationCode.length() > 0) {
            yaoqingphone_et.setText("" + invitationCode);
            // Puts the cursor after the last character, e.g. at position 6 for a six-character
            // code.
            yaoqingphone_et.setSelection(invitationCode.length());
        }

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
    }

    @Override
    public void bindThirdAccountFail() {
    }

    @Override
    public void bangdinginvitationCodeCodeFail() {
        
    }

    @Override
    public void bangdinginvitationCodeSuccess() {
        AppUtils.showToast("绑定成功");
        // The constant comes first, so a null type falls into the else branch instead of throwing.
        if ("2".equals(type)) {
            EventBus.getDefault().post(new OrderInfo(3));
        } else {
            Intent intent = new Intent();
            // The result key is "yaoqingphone_et"; a caller reading the result must use this key
            // and check for result code 124.
            intent.putExtra("yaoqingphone_et", "" + yaoqingphone_et.getText().toString());
            setResult(124, intent);
        }
        ActivityUtils.finishWithSlideOut(this);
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

    @OnClick(R.id.skip_btn)
    public void skip_btn() {
        // When type is not "2", no result is set, so the caller sees the default canceled result.
        if ("2".equals(type)) {
            EventBus.getDefault().post(new OrderInfo(3));
        }
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.sure_btn)
    public void sure_btn() {
        // Only a non-empty entry reaches the presenter; the text goes in as the second argument
        // and the other five are empty strings.
        if (yaoqingphone_et.getText().toString() != null && yaoqingphone_et.getText().toString().length() > 0) {
            presenter.bindInvitationCode("", "" + yaoqingphone_et.getText().toString(), "", "", "", "");
        } else {
            AppUtils.showToast("邀请码不能为空");
        }
    }
}
