/*
 * Shows one account-flow record. initData reads the record id from the launching intent and, only
 * when the id is non-empty, shows the load dialog and asks the presenter for the details. The
 * presenter answers through getFlowDetailsSuccess, which fills the amount, direction and reference
 * texts, or through getFlowDetailsFail, which shows a toast. Both close the dialog first.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.FundDetailsView;
import com.zenmeren.retailers.ui.bean.FlowDetailsBeans;

import app.presenter.FundDetailsPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

/**
 * One account-flow record, opened from CapitalDetailsActivity with the record's id as the string
 * extra "id".
 */
public class FundDetailsActivity extends BaseMvpActivity<FundDetailsView, FundDetailsPresenter> implements FundDetailsView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.amount_tv)
    public TextView amount_tv;
    @BindView(R.id.flowtype_tv)
    public TextView flowtype_tv;
    @BindView(R.id.relationno_tv)
    public TextView relationno_tv;
    @BindView(R.id.relatedorderno_tv)
    public TextView relatedorderno_tv;
    @BindView(R.id.tradeno_tv)
    public TextView tradeno_tv;
    @BindView(R.id.addtime_tv)
    public TextView addtime_tv;
    @BindView(R.id.result_tv)
    public TextView result_tv;
    /**
     * Null or empty when the intent lacks the extra. In that case no request is made and the views
     * keep their layout text.
     */
    public String id;

    @Override
    public FundDetailsPresenter createPresenter() {
        return new FundDetailsPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_fund_details;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("资金详情");
        id = getIntent().getStringExtra("id");
        if (id != null && id.length() > 0) {
            getLoadDialog().show();
            presenter.loadFlowDetails(id);
        }
    }

    @OnClick(R.id.goback_iv)
    public void goback() {
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void getFlowDetailsSuccess(FlowDetailsBeans.DataBean data) {
        cancelLoadDialog();
        if (data == null) {
            return;
        }
        // flowType 1 is an expense, 2 an income.
        String sign = data.getFlowType() == 1 ? "-" : "+";
        // The sign goes in front of the formatted amount, and the pattern ###0.00 asks for two
        // decimals with no grouping.
        amount_tv.setText(sign + AppUtils.formatDecimal(data.getAmount(), "###0.00"));
        flowtype_tv.setText(data.getFlowType() == 1 ? "支出" : "收入");
        relationno_tv.setText(textOf(data.getRelationNo()));
        relatedorderno_tv.setText(textOf(data.getRelatedOrderNo()));
        tradeno_tv.setText(textOf(data.getTradeNo()));
        addtime_tv.setText(textOf(data.getAddTime()));
        result_tv.setText(textOf(data.getResult()));
    }

    @Override
    public void getFlowDetailsFail() {
        cancelLoadDialog();
        AppUtils.showToast("获取详情失败");
    }

    /**
     * Maps only null to an empty string. Unlike textOf on the statistics page, whitespace is kept
     * as given.
     */
    public String textOf(String value) {
        return value == null ? "" : value;
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {
        // Guarded so that a dialog that was never shown, or is already closed, is left alone.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
