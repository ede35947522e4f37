/*
 * Result page shown after an after-sales request. Both the back image and the confirm text post
 * OrderInfo(39) on the default EventBus and then close this page. ApplySalesActivity finishes when
 * it receives id 39, so either button also closes the item list if it is still running.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IApplySuccessView;

import app.event.OrderInfo;
import app.presenter.ApplySuccessPresenter;
import app.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请售后成功
 */

public class ApplySuccessActivity extends BaseMvpActivity<IApplySuccessView,ApplySuccessPresenter> implements IApplySuccessView {
    @Override
    public void initView() {

    }
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.confir_tv)
    public TextView confir_tv;

    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @OnClick(R.id.goback_iv)
    public void gobakc(){
        // Posted before finishing so subscribers such as ApplySalesActivity close as well.
        EventBus.getDefault().post(new OrderInfo(39));
        ActivityUtils.finishWithSlideOut(this);
    }
    @OnClick(R.id.confir_tv)
    public void confir_tv(){
        EventBus.getDefault().post(new OrderInfo(39));
        ActivityUtils.finishWithSlideOut(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("申请结果");

    }

    @Override
    public ApplySuccessPresenter createPresenter() {
        return new ApplySuccessPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_applysuccess;
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }
}
