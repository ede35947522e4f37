/*
 * Shows the operation manual screen: initData sets the header text, and tapping the back image
 * closes the screen with a slide-out animation. The agreement presenter is created through
 * createPresenter, but both of its result callbacks are empty, as are initView and
 * cancelLoadDialog, so no loaded data changes what the screen shows.
 */
package com.zenmeren.retailers.ui.activity.myself.business;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IBusinessSettlementConsentAgreementView;
import com.zenmeren.retailers.ui.bean.AgreementConfigBeans;

import app.presenter.BusinessSettlementConsentAgreementPresenter;
import app.util.ActivityUtils;

public class OperationManualActivity extends BaseMvpActivity<IBusinessSettlementConsentAgreementView, BusinessSettlementConsentAgreementPresenter> implements IBusinessSettlementConsentAgreementView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @Override
    public int getLayout() {
        return R.layout.activity_operationmanual;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("操作手册");
    }

    @Override
    public void getAgreementConfigSuccess(AgreementConfigBeans.DataBean DataBean) {

    }

    @Override
    public void getAgreementConfigFail() {

    }

    @Override
    public BusinessSettlementConsentAgreementPresenter createPresenter() {
        return new BusinessSettlementConsentAgreementPresenter();
    }

    @Override
    public Dialog getLoadDialog() {
        // Returns the loadDialog field inherited from BaseMvpActivity; nothing here creates or
        // dismisses it.
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @OnClick({R.id.goback_iv})
    public void onclick(View view) {
        // goback_iv is the only bound click target, and it finishes the screen with a slide-out
        // animation.
        switch (view.getId()) {
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;
        }
    }
}
