/*
 * Form for adding a withdrawal account. The "merchantType" extra (default 1) chooses enterprise or
 * personal wording. Two header tabs switch between a bank panel and an aipay panel and set
 * accountType: 1 or 3 for bank, 2 or 4 for aipay. Typing at least six characters in the bank
 * number field asks the presenter for a bank name; the answer comes back through
 * getfindNameByBinSuccess and fills bankname_et. Save checks the fields of the active panel,
 * builds a map of request fields and calls presenter.addWithdrawalAccount; success shows a toast
 * and closes the screen. The other ISetRemindView callbacks are left empty here.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import app.util.AppUtils;
import app.util.ActivityUtils;

import java.util.HashMap;

/**
 * 提现账户
 */
public class AddAccountActivity extends BaseMvpActivity<ISetRemindView, WithdrawalPresenter> implements ISetRemindView {
    /**
     * 标题
     */
    @BindView(R.id.title)
    public TextView title;

    /**
     * 返回按钮
     */
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @BindView(R.id.bankno_et)
    public EditText bankno_et;

    @BindView(R.id.bankname_et)
    public EditText bankname_et;

    @BindView(R.id.account_et)
    public EditText account_et;

    @BindView(R.id.bankaccount_et)
    public EditText bankaccount_et;


    @BindView(R.id.aipayaccount_et)
    public EditText aipayaccount_et;

    @BindView(R.id.aipayno_et)
    public EditText aipayno_et;


    //1表示企业，其他表示个人
    public int merchantType;
    //类型  1.企业账号 2.企业支付宝 3.个人银行 4.个人支付宝
    public int accountType;

    @BindView(R.id.account_tv)
    public TextView account_tv;
    @BindView(R.id.aipay_tv)
    public TextView aipay_tv;

    @BindView(R.id.aipayno_tv)
    public TextView aipayno_tv;

    @BindView(R.id.aipayaccounttitle_tv)
    public TextView aipayaccounttitle_tv;

    @BindView(R.id.bankaccount_tv)
    public TextView bankaccount_tv;
    @BindView(R.id.bankname_tv)
    public TextView bankname_tv;
    @BindView(R.id.bankno_tv)
    public TextView bankno_tv;
    @BindView(R.id.accounttitle_tv)
    public TextView accounttitle_tv;

    @BindView(R.id.account_ll)
    public LinearLayout account_ll;

    @BindView(R.id.aipay_titlell)
    public LinearLayout aipay_titlell;

    @BindView(R.id.qiyeaipay_ll)
    public LinearLayout qiyeaipay_ll;
    @BindView(R.id.qiyebank_ll)
    public LinearLayout qiyebank_ll;

    @BindView(R.id.aipay_line)
    public View aipay_line;
    @BindView(R.id.account_line)
    public View account_line;


    /**
     * 保存按钮
     */
    @BindView(R.id.save_tv)
    public TextView save_tv;


    @Override
    public int getLayout() {
        return R.layout.activity_addaccount;
    }

    @Override
    public void initView() {

    }


    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void initData(Bundle saveInstance) {
        title.setText("添加账户");
        // When the extra is missing, the value 1 selects the enterprise wording and account type
        // 1.
        merchantType = getIntent().getIntExtra("merchantType", 1);


        // accountType starts as the bank type for this kind of merchant. For example, merchantType
        // 2 gives 3 and merchantType 1 gives 1, and that value is sent on save unless the aipay
        // tab is tapped.
        if (merchantType == 1) {
            account_tv.setText("企业账户");
            aipay_tv.setText("企业支付宝");
            accounttitle_tv.setText("企业开户名称");
            bankno_tv.setText("企业银行账号");
            bankname_tv.setText("企业银行名称");
            bankaccount_tv.setText("企业开户行");
            aipayaccounttitle_tv.setText("企业名称");
            aipayno_tv.setText("企业支付宝账号");
            accountType = 1;
        } else {
            accountType = 3;
            account_tv.setText("个人银行");
            aipay_tv.setText("个人支付宝");
            accounttitle_tv.setText("开户名称");
            bankno_tv.setText("银行账号");
            bankname_tv.setText("银行名称");
            bankaccount_tv.setText("开户行");
            aipayaccounttitle_tv.setText("真实姓名");
            aipayno_tv.setText("支付宝账号");
        }
        // afterTextChanged runs on every edit, so typing an 8-digit number sends three lookups, at
        // lengths 6, 7 and 8.
        bankno_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //用来捕获被改变后的结果
                String str = s.toString();

                // At fewer than six characters the bank name is cleared, including a name the user
                // typed in by hand.
                if (str.length() >= 6) {

                    presenter.queryBankName(str + "");

                } else {

                    bankname_et.setText("");
                }

            }
        });
    }


    /**
     * Handles the bank tab, the aipay tab, back and save, choosing by view id.
     */
    @OnClick({R.id.save_tv, R.id.goback_iv, R.id.aipay_titlell, R.id.account_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            // Shows the bank panel, moves the underline and highlight to the bank tab, and resets
            // accountType to this merchant's bank code.
            case R.id.account_ll:
                qiyebank_ll.setVisibility(View.VISIBLE);
                qiyeaipay_ll.setVisibility(View.GONE);
                account_line.setVisibility(View.VISIBLE);
                aipay_line.setVisibility(View.INVISIBLE);
                // An eight-digit hex string is read as ARGB; the leading ff makes the color fully
                // opaque.
                account_tv.setTextColor(Color.parseColor("#ffb7781b"));
                aipay_tv.setTextColor(Color.parseColor("#ff333333"));
                if (merchantType == 1) {
                    accountType = 1;
                } else {
                    accountType = 3;
                }

                break;
            // Shows the aipay panel; accountType becomes 2 for enterprise or 4 for personal.
            case R.id.aipay_titlell:
                qiyebank_ll.setVisibility(View.GONE);
                qiyeaipay_ll.setVisibility(View.VISIBLE);
                if (merchantType == 1) {
                    accountType = 2;
                } else {
                    accountType = 4;
                }
                account_line.setVisibility(View.INVISIBLE);
                aipay_line.setVisibility(View.VISIBLE);
                aipay_tv.setTextColor(Color.parseColor("#ffb7781b"));
                account_tv.setTextColor(Color.parseColor("#ff333333"));


                break;
            case R.id.goback_iv:
                ActivityUtils.finishWithSlideOut(this);
                break;

            case R.id.save_tv:
                //1.企业账户 2.企业支付宝 3.个人银行 4.个人支付宝
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                // The type is sent as a decimal string; for example, accountType 4 becomes "4".
                stringStringHashMap.put("type", accountType + "");

                // Each check trims the input, so a field holding only spaces counts as empty. The
                // first empty field shows a toast and returns before the presenter is called, so
                // only one missing field is reported at a time.
                if (accountType == 2 || accountType == 4) {
                    if (aipayaccount_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请填写名称");
                        return;
                    }

                    if (aipayno_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请填写支付宝账号");
                        return;
                    }
                    stringStringHashMap.put("actualName", aipayaccount_et.getText().toString().trim() + "");
                    stringStringHashMap.put("alipayAccount", aipayno_et.getText().toString().trim() + "");


                } else {


                    // Bank fields are checked in this order: account name, account number, bank
                    // name, branch.
                    if (account_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请填写开户名称");
                        return;
                    }

                    if (bankno_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请填写银行账号");
                        return;
                    }
                    if (bankname_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请填写银行名称");
                        return;
                    }
                    if (bankaccount_et.getText().toString().trim().length() == 0) {
                        AppUtils.showToast("请填写开户行");
                        return;
                    }
                    // The map keys do not follow the widget names: bankno_et is sent as
                    // bankAccount, account_et as accountName, and bankaccount_et as accountBank.
                    stringStringHashMap.put("bankAccount", bankno_et.getText().toString().trim() + "");

                    stringStringHashMap.put("bankName", bankname_et.getText().toString().trim() + "");
                    stringStringHashMap.put("accountName", account_et.getText().toString().trim() + "");

                    stringStringHashMap.put("accountBank", bankaccount_et.getText().toString().trim() + "");


                }
                // The map holds type plus the fields of the active panel only; the other panel's
                // entries are not sent.
                presenter.addWithdrawalAccount(stringStringHashMap);
                break;
        }
    }

    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }


    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void merchantNoticeSuccess(CodeBean retailers) {

    }


    @Override
    public void merchantNoticeFail() {

    }

    @Override
    public void getWithdrawalAccountListSuccess(WithdrawalAccountListBean.DataBean retailers) {

    }

    @Override
    public void getWithdrawalAccountListFail() {

    }

    @Override
    public void getBusineeAccountInfoSuccess(BusineeAccountBean.DataBean retailers) {

    }

    @Override
    public void getBusineeAccountInfoFail() {

    }

    /**
     * Runs when the presenter reports that the account was added; the screen closes right after
     * the toast.
     */
    @Override
    public void addWithdrawalAccountSuccess(CodeBean retailers) {
        AppUtils.showToast("添加银行卡成功");
        ActivityUtils.finishWithSlideOut(this);

    }

    /**
     * Nothing happens here on failure, so the form stays open with everything the user entered.
     */
    @Override
    public void addWithdrawalAccountFail() {

    }

    @Override
    public void WithdrawalApplySuccess(CodeBean retailers) {

    }

    @Override
    public void WithdrawalApplyFail() {

    }

    @Override
    public void getAmountInfoSuccess(AmountBeans.DataBean retailers) {

    }

    @Override
    public void getAmountInfoFail() {

    }

    @Override
    public void getWithdrawalApplyRecordSuccess(WithdrawalRecordBean.DataBean retailers) {

    }

    @Override
    public void getWithdrawalApplyRecordFail() {

    }

    /**
     * 根据卡号获取银行名称
     *
     * @param dataBean
     */
    @Override
    public void getfindNameByBinSuccess(BankBinNameBean.DataBean dataBean) {
        // Only a non-null bean with a non-empty name overwrites the field; otherwise bankname_et
        // keeps its current text.
        if (dataBean != null) {
            if (dataBean.getBankCardName() != null && dataBean.getBankCardName().length() > 0) {
                bankname_et.setText(dataBean.getBankCardName() + "");
            }
        }


    }

    /**
     * A failed lookup leaves the bank name field as it is, so the user can still type the name by
     * hand.
     */
    @Override
    public void getfindNameByBinFail() {

    }
}
