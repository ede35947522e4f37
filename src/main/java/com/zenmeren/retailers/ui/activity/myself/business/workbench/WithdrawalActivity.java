/*
 * Lets the merchant enter and submit a withdrawal amount. initData asks the presenter for the
 * current balance and installs a watcher that keeps the amount field in a money format.
 * getAmountInfoSuccess then fills the notice text and stores the withdrawable amount and the
 * account id that a submit needs. The withdraw-all button copies the stored amount into the field.
 * The submit button passes the field text and the account id to the presenter, whose success
 * callback opens the withdrawal record screen and closes this one.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import app.util.AppUtils;

/**
 * 申请提现
 */
public class WithdrawalActivity extends BaseMvpActivity<ISetRemindView, WithdrawalPresenter> implements ISetRemindView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.aipayno_et)
    public EditText aipayno_et;//提现金额输入
    @BindView(R.id.alltixian_tv)
    public TextView alltixian_tv;//全部提现
    @BindView(R.id.save_tv)
    public TextView save_tv;//马上提现
    @BindView(R.id.tixian_wenan_tv)
    public TextView tixian_wenan_tv;//提现其他文案
    /**
     * Raw string from the last amount reply. It is null until that reply arrives.
     */
    public String withdrawalAmount;//可提现金额
    /**
     * Built by string concatenation from the reply's account id and sent with each apply request.
     */
    public String merchantWithdrawalAccountId;//商家提现账户Id

    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("提现管理");
        // The amount query is sent only once, during setup, so the balance is not refreshed when
        // the screen resumes.
        presenter.queryAmountInfo();
        //监听输入小数点后位数
        aipayno_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the dot. For "12.345" the dot is at index 2, and
                // 6 - 1 - 2 = 3 > 2, so the text becomes subSequence(0, 5), which is "12.34", and
                // the cursor moves to its end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // Calling setText inside onTextChanged fires this watcher again with the
                        // new text, which then passes every check unchanged.
                        aipayno_et.setText(s);
                        aipayno_et.setSelection(s.length());
                    }
                }
                // A lone dot becomes "0.", with the cursor placed after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    aipayno_et.setText(s);
                    aipayno_et.setSelection(2);
                }

                // A leading zero not followed by a dot is cut back to the zero alone. Typing "05"
                // leaves "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        aipayno_et.setText(s.subSequence(0, 1));
                        aipayno_et.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 当前可提现金额
     */
    @Override
    public void getAmountInfoSuccess(AmountBeans.DataBean dataBean) {
        // A null reply leaves the notice text and the stored amount and id as they were.
        if (dataBean!=null) {
            // Each figure goes through AppUtils.formatDecimal with the two-decimal pattern ###0.00
            // before being joined into one notice line.
            tixian_wenan_tv.setText("当前可提现金额"+ AppUtils.formatDecimal(""+dataBean.getWithdrawalAmount(),"###0.00")+"  其中N币自动转换"+AppUtils.formatDecimal(""+dataBean.getCoin(),"###0.00")+"N币手续费"+AppUtils.formatDecimal(""+dataBean.getCoinFee(),"###0.00")+"/笔");
            dataBean.getOutOfLimit();
            withdrawalAmount=dataBean.getWithdrawalAmount();
            dataBean.getExtractAmountFee();
            merchantWithdrawalAccountId=dataBean.getMerchantWithdrawalAccountId()+"";

        }

    }

    @Override
    public void getAmountInfoFail() {

    }

    /**
     * 提现申请成功
     */
    @Override
    public void WithdrawalApplySuccess(CodeBean codeBean) {
        AppUtils.showToast("提现成功");
        Intent intent=new Intent(this,WithdrawalRecordActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        // The record screen is started before this one finishes, so going back from the record
        // screen does not return to this form.
        ActivityUtils.finishWithSlideOut(this);
    }

    @Override
    public void WithdrawalApplyFail() {

    }

    @Override
    public void getBusineeAccountInfoSuccess(BusineeAccountBean.DataBean dataBean) {

    }

    @Override
    public void getBusineeAccountInfoFail() {

    }

    @Override
    public void getWithdrawalAccountListSuccess(WithdrawalAccountListBean.DataBean dataBean) {

    }

    @Override
    public void getWithdrawalAccountListFail() {

    }

    @Override
    public void addWithdrawalAccountSuccess(CodeBean codeBean) {

    }

    @Override
    public void addWithdrawalAccountFail() {

    }

    @Override
    public void merchantNoticeSuccess(CodeBean codeBean) {

    }

    @Override
    public void merchantNoticeFail() {

    }

    @Override
    public void getWithdrawalApplyRecordSuccess(WithdrawalRecordBean.DataBean dataBean) {

    }

    @Override
    public void getWithdrawalApplyRecordFail() {

    }

    @Override
    public void getfindNameByBinSuccess(BankBinNameBean.DataBean dataBean) {

    }

    @Override
    public void getfindNameByBinFail() {

    }

    @OnClick({R.id.goback_iv, R.id.save_tv, R.id.alltixian_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:// 返回
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.alltixian_tv://全部提现
                // Fills the field with the stored amount in the same two-decimal form, which the
                // watcher accepts as it is, then moves the cursor to the end.
                aipayno_et.setText(""+ AppUtils.formatDecimal(""+withdrawalAmount,"###0.00"));
                aipayno_et.setSelection(aipayno_et.getText().toString().length());
                break;
            case R.id.save_tv://马上提现
                // Sends the trimmed field text as typed, together with the account id from the
                // last amount reply.
                presenter.applyWithdrawal(aipayno_et.getText().toString().trim(),merchantWithdrawalAccountId);
                break;

        }

    }

    @Override
    public void cancelLoadDialog() {

    }
}
