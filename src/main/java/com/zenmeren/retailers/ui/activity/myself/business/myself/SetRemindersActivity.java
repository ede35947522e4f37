/*
 * A screen with three notification switches (news, activity, account), preset from int extras
 * where 1 means on. Leaving through the back icon or the hardware back key reads the checkboxes
 * into 1 or 0. It sends them as strings through the presenter's sendMerchantNotice. The activity
 * closes only in merchantNoticeSuccess. After a failure it stays open, so leaving always needs a
 * successful send. Most view callbacks are empty because this class only uses the notice call of
 * the shared withdrawal presenter.
 */
package com.zenmeren.retailers.ui.activity.myself.business.myself;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.base.BaseMvpActivity;
import com.zenmeren.retailers.mvp.view.ISetRemindView;
import com.zenmeren.retailers.ui.bean.AmountBeans;
import com.zenmeren.retailers.ui.bean.BankBinNameBean;
import com.zenmeren.retailers.ui.bean.BusineeAccountBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.WithdrawalAccountListBean;
import com.zenmeren.retailers.ui.bean.WithdrawalRecordBean;

import app.presenter.WithdrawalPresenter;
import app.util.ActivityUtils;

/**
 * 设置提醒
 */
public class SetRemindersActivity extends BaseMvpActivity<ISetRemindView, WithdrawalPresenter> implements ISetRemindView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;
    @BindView(R.id.newsNoticeEnable_check)
    public CheckBox newsNoticeEnable_check;
    @BindView(R.id.activityNoticeEnable_check)
    public CheckBox activityNoticeEnable_check;
    @BindView(R.id.accountNoticeEnable_check)
    public CheckBox accountNoticeEnable_check;
    /**
     * Each holds 1 for on and 0 for off; the value from the intent only seeds the checkbox and is
     * overwritten from the checkbox before sending.
     */
    public int newsNotice;
    public int activityNotice;
    public int accountNotice;
    @Override
    public int getLayout() {
        return R.layout.activity_setreminder;
    }

    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("设置提醒");
        Intent in=getIntent();
        // A missing extra defaults to 0, so its box starts unchecked; only exactly 1 checks a box,
        // and a value such as 2 leaves it unchecked.
        newsNotice=in.getIntExtra("newsNoticeEnable",0);
        activityNotice=in.getIntExtra("activityNoticeEnable",0);
        accountNotice=in.getIntExtra("accountNoticeEnable",0);
        if(newsNotice==1){
            newsNoticeEnable_check.setChecked(true);
        }else {
            newsNoticeEnable_check.setChecked(false);
        }
        if(activityNotice==1){
            activityNoticeEnable_check.setChecked(true);
        }else {
            activityNoticeEnable_check.setChecked(false);
        }
        if(accountNotice==1){
            accountNoticeEnable_check.setChecked(true);
        }else {
            accountNoticeEnable_check.setChecked(false);
        }
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.goback_iv)
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.goback_iv:
                // Checkbox state is read at click time, e.g. only news checked sends "1", "0",
                // "0".
                if(newsNoticeEnable_check.isChecked()){
                    newsNotice=1;
                }else {
                    newsNotice=0;
                }
                if(activityNoticeEnable_check.isChecked()){
                    activityNotice=1;
                }else {
                    activityNotice=0;
                }
                if(accountNoticeEnable_check.isChecked()){
                    accountNotice=1;
                }else {
                    accountNotice=0;
                }
                // Sending does not close the screen; closing waits for merchantNoticeSuccess.
                presenter.sendMerchantNotice(newsNotice+"",activityNotice+"",accountNotice+"");
                break;
        }
    }

    @Override
    public void getBusineeAccountInfoSuccess(BusineeAccountBean.DataBean data) {

    }

    @Override
    public void getBusineeAccountInfoFail() {

    }

    @Override
    public void getAmountInfoSuccess(AmountBeans.DataBean data) {

    }

    @Override
    public void getAmountInfoFail() {

    }

    @Override
    public void WithdrawalApplySuccess(CodeBean bean) {

    }

    @Override
    public void WithdrawalApplyFail() {

    }

    @Override
    public void getWithdrawalApplyRecordSuccess(WithdrawalRecordBean.DataBean data) {

    }

    @Override
    public void getWithdrawalApplyRecordFail() {

    }

    @Override
    public void getWithdrawalAccountListSuccess(WithdrawalAccountListBean.DataBean data) {

    }

    @Override
    public void getWithdrawalAccountListFail() {

    }

    @Override
    public void addWithdrawalAccountSuccess(CodeBean bean) {

    }

    @Override
    public void addWithdrawalAccountFail() {

    }

    @Override
    public void getfindNameByBinSuccess(BankBinNameBean.DataBean data) {

    }

    @Override
    public void getfindNameByBinFail() {

    }

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void merchantNoticeSuccess(CodeBean bean) {
        // The only place the activity finishes, so both exit paths depend on the server accepting
        // the settings.
        ActivityUtils.finishWithSlideOut(SetRemindersActivity.this);
    }

    /**
     * On failure the screen stays open, and pressing back again retries the send.
     */
    @Override
    public void merchantNoticeFail() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, whether the press is sent or ignored, so the
        // default back action never closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // ignore repeated back presses within 1.5 seconds
            if (!isFastClick(1500L)) {
                // The same checkbox-to-flag conversion as in onclick; both copies must stay in
                // step.
                if(newsNoticeEnable_check.isChecked()){
                    newsNotice=1;
                }else {
                    newsNotice=0;
                }
                if(activityNoticeEnable_check.isChecked()){
                    activityNotice=1;
                }else {
                    activityNotice=0;
                }
                if(accountNoticeEnable_check.isChecked()){
                    accountNotice=1;
                }else {
                    accountNotice=0;
                }
                presenter.sendMerchantNotice(newsNotice+"",activityNotice+"",accountNotice+"");
            }
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
