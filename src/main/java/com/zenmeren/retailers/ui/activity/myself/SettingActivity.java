/*
 * Shows a settings page with a back arrow and a log-out entry. Tapping log-out asks the presenter
 * to end the session. The presenter answers through LoginOutSuccess, which shows a toast and
 * closes the page, or through LoginOutFail, which only shows a toast.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ISettingView;

import app.presenter.SettingPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

/**
 * Settings, opened from the "SETTINGS" entry of the personal tab. Its one action logs the user
 * out through SettingPresenter, which clears the stored session once the server confirms.
 */
public class SettingActivity extends BaseMvpActivity<ISettingView, SettingPresenter> implements ISettingView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.login_out)
    public TextView login_out;

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("设置");
    }

    @OnClick(R.id.goback_iv)
    public void goback() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @OnClick(R.id.login_out)
    public void login_out() {
        // presenter.logOut runs only when isFastClick, given 1500L, returns false.
        if (!isFastClick(1500L)) {
            presenter.logOut();
        }
    }

    @Override
    public void LoginOutSuccess() {
        AppUtils.showToast("退出成功");
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void LoginOutFail() {
        AppUtils.showToast("退出失败");
    }

    /**
     * Returns the load-dialog field inherited from the base activity.
     */
    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this with no dialog or a
        // second time does nothing.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
