/*
 * Shows the merchant's withdrawal account, or an add-account card when there is none, and opens
 * AddAccountActivity from either. Each onResume asks the presenter for the account list. The
 * presenter answers through getWithdrawalAccountListSuccess, which fills the three text views from
 * the first entry and records merchantType. That value is passed as an intent extra when the user
 * taps the card or the account row. Of the ISetRemindView callbacks, only the account-list success
 * does any work here.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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
 * 提现账户
 */
public class WithdrawalAccountActivity extends BaseMvpActivity<ISetRemindView, WithdrawalPresenter> implements ISetRemindView {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;//返回
    @BindView(R.id.addaccount_ll)
    public CardView addaccount_ll;//添加账户
    @BindView(R.id.banklist_ll)
    public LinearLayout banklist_ll;//展示账户时的布局
    @BindView(R.id.bankname_tv)
    public TextView bankname_tv;//开户行
    @BindView(R.id.bankaccount_tv)
    public TextView bankaccount_tv;//户名
    @BindView(R.id.num_tv)
    public TextView num_tv;//银行账号

    /**
     * Copied from the last account-list reply. It stays 0 until a non-null reply arrives, and
     * AddAccountActivity receives it under the key merchantType.
     */
    public int merchantType;//商户类型
    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdrawalaccount;
    }

    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    /**
     * 类型2、4按支付宝账户展示，3、1按银行卡展示
     */
    @Override
    public void getWithdrawalAccountListSuccess(WithdrawalAccountListBean.DataBean dataBean) {
        // Only the first list entry is shown. A null bean, a null list or an empty list shows the
        // add-account card instead.
        if (dataBean!=null && dataBean.getList()!=null && dataBean.getList().size()>0) {
            addaccount_ll.setVisibility(View.GONE);
            banklist_ll.setVisibility(View.VISIBLE);
            // Types 2 and 4 use the Alipay layout: a fixed label, then the real name, then the
            // Alipay account.
            if (dataBean.getList().get(0).getType()==2 || dataBean.getList().get(0).getType()==4) {
                bankname_tv.setText("支付宝");
                bankaccount_tv.setText(""+dataBean.getList().get(0).getActualName());
                num_tv.setText(""+dataBean.getList().get(0).getAlipayAccount());
            } else {
                // Types 3 and 1 both show bank details but swap account name and bank name between
                // the top two rows. Type 3 shows the bank name on top and "accountName |
                // accountBank" below it; type 1 shows the reverse.
                if (dataBean.getList().get(0).getType()==3) {
                    bankname_tv.setText(""+dataBean.getList().get(0).getBankName());
                    bankaccount_tv.setText(""+dataBean.getList().get(0).getAccountName()+" | "+dataBean.getList().get(0).getAccountBank());
                    num_tv.setText(""+dataBean.getList().get(0).getBankAccount());
                } else {
                    // A type outside 1 to 4 matches no branch. The account row is made visible but
                    // keeps whatever text it already had.
                    if (dataBean.getList().get(0).getType()==1) {
                        bankname_tv.setText(""+dataBean.getList().get(0).getAccountName());
                        bankaccount_tv.setText(""+dataBean.getList().get(0).getBankName()+" | "+dataBean.getList().get(0).getAccountBank());
                        num_tv.setText(""+dataBean.getList().get(0).getBankAccount());
                    }
                }
            }
        } else {
            addaccount_ll.setVisibility(View.VISIBLE);
            banklist_ll.setVisibility(View.GONE);
        }
        // merchantType is updated even when the list is empty, so the add-account flow still gets
        // the merchant's type.
        if (dataBean!=null) {
            merchantType=dataBean.getMerchantType();
        }

    }


    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("提现账户");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying here rather than in initData refreshes the display every time the screen comes
        // back into view, for example after an account was added.
        presenter.queryWithdrawalAccountList();
    }

    @Override
    public void getAmountInfoSuccess(AmountBeans.DataBean dataBean) {

    }

    @Override
    public void getAmountInfoFail() {

    }

    @Override
    public void WithdrawalApplySuccess(CodeBean codeBean) {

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

    /**
     * On failure nothing changes, so the previous visibility and text stay on screen.
     */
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

    @Override
    public void cancelLoadDialog() {

    }

    @OnClick({R.id.goback_iv, R.id.addaccount_ll, R.id.banklist_ll})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goback_iv:// 返回
                ActivityUtils.finishWithSlideOut(this);
                break;
            case R.id.addaccount_ll://添加账户
            // Tapping an existing account also opens AddAccountActivity, with the same
            // merchantType extra.
            case R.id.banklist_ll:
                Intent intent=new Intent(this, AddAccountActivity.class);
                intent.putExtra("merchantType",merchantType);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
        }

    }


}
