/*
 * Shows the agreement step of the merchant settlement application and only lets the user go on to
 * BusinessSettlementActivity once the agreement checkbox is ticked. initData builds the agreement
 * sentence with a tappable agreement link and asks the presenter for the agreement config. The
 * presenter reports back through getAgreementConfigSuccess, which stores the URL and name that the
 * link later opens in WebViewActivity. The status extra this screen receives is passed on to the
 * settlement screen unchanged.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.IBusinessSettlementConsentAgreementView;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.bean.AgreementConfigBeans;

import app.presenter.BusinessSettlementConsentAgreementPresenter;
import app.util.ActivityUtils;
import app.util.AppUtils;

/**
 * Description:商家入驻申请（同意协议页面）
 */
public class BusinessSettlementConsentAgreementActivity extends BaseMvpActivity<IBusinessSettlementConsentAgreementView, BusinessSettlementConsentAgreementPresenter> implements IBusinessSettlementConsentAgreementView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.jojn_tv)
    public TextView jojn_tv;
    @BindView(R.id.xieyi_tv)
    public TextView xieyi_tv;
    @BindView(R.id.xiyi_checkbox)
    public CheckBox xiyi_checkbox;
    @BindView(R.id.xieyi_ll)
    public LinearLayout xieyi_ll;
    /**
     * status comes from the launching intent; agreementUrl and agreementName stay null until a
     * successful config callback sets them.
     */
    public String status;
    public String agreementUrl;
    public String agreementName;

    @Override
    public int getLayout() {
        return R.layout.activity_businesssettlementconsentagreement;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("商家入驻申请");
        status = getIntent().getStringExtra("status");
        // A transparent highlight colour keeps tapping a span from drawing a coloured background
        // behind it.
        xieyi_tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //第一部分
        builder.append(AppUtils.buildClickableSpan("同意示例平台", "", R.color.white_666, new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        })));
        //第二部分
        builder.append(AppUtils.buildClickableSpan("《商家入驻协议》", "", R.color.txt_select,
                new AppUtils.ClickableLinkSpan(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BusinessSettlementConsentAgreementActivity.this, WebViewActivity.class);
                        intent.putExtra("url", agreementUrl);
                        intent.putExtra("type", "1");
                        intent.putExtra("title", "" + agreementName);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                })));
        AppUtils.setClickableText(xieyi_tv, builder);
        //获取协议内容
        presenter.loadAgreementConfig("1");
    }

    @OnClick({R.id.goback_iv, R.id.jojn_tv,R.id.xieyi_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv://返回
                ActivityUtils.finishWithSlideOut(BusinessSettlementConsentAgreementActivity.this);
                break;
            case R.id.jojn_tv://成为商家
                // A tap is ignored when the base class's isFastClick(1500L) returns true.
                if (!isFastClick(1500L)) {
                    if (!xiyi_checkbox.isChecked()) {
                        AppUtils.showToast("请同意并勾选《商家入驻协议》");
                    } else {
                        Intent intent = new Intent(BusinessSettlementConsentAgreementActivity.this, BusinessSettlementActivity.class);
                        // Appending "" turns a missing status extra into the text "null".
                        intent.putExtra("status", status + "");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        // This screen finishes 500 ms after the settlement screen has been
                        // started, so pressing back from there does not return here.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtils.finishWithSlideOut(BusinessSettlementConsentAgreementActivity.this);
                            }
                        }, 500);
                    }
                }
                break;
            // Tapping anywhere on the row flips the checkbox, so the whole row works as the
            // checkbox.
            case R.id.xieyi_ll:
                if (xiyi_checkbox.isChecked()){
                    xiyi_checkbox.setChecked(false);
                }else{
                    xiyi_checkbox.setChecked(true);
                }
                break;
        }
    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public BusinessSettlementConsentAgreementPresenter createPresenter() {
        return new BusinessSettlementConsentAgreementPresenter();
    }

    @Override
    public void getAgreementConfigSuccess(AgreementConfigBeans.DataBean bean) {
        // A null bean leaves any earlier URL and name in place.
        if (bean != null) {
            agreementUrl = bean.getContent();
            agreementName = bean.getName();
        }
    }

    @Override
    public void getAgreementConfigFail() {

    }
}
