/*
 * Shows the merchant's account figures and routes to purchase, revenue, withdrawal and account
 * screens. Each onResume asks the WithdrawalPresenter for account data, and
 * getBusineeAccountInfoSuccess fills the four amount labels and records whether a withdrawal
 * account exists. That flag decides, when withdrawal is tapped, whether the user goes straight to
 * the withdrawal screen or first sees a popup that offers to bind an account. The popup shares
 * back_bg with the page, showing it while open and hiding it again when the popup is dismissed.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
 * Only the account-info callbacks carry logic; the other ISetRemindView callbacks are empty
 * because this page calls only queryBusineeAccount.
 */
public class AssetManagementActivity extends BaseMvpActivity<ISetRemindView, WithdrawalPresenter> implements ISetRemindView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.goback_iv)
    public ImageView goback_iv;

    @BindView(R.id.balance_tv)
    public TextView balance_tv;
    @BindView(R.id.totalAmount_tv)
    public TextView totalAmount_tv;

    @BindView(R.id.currentCoin_tv)
    public TextView currentCoin_tv;
    @BindView(R.id.recordedAmount_tv)
    public TextView recordedAmount_tv;
    @BindView(R.id.buy_ll)
    public LinearLayout buy_ll;
    @BindView(R.id.RevenueRecords_ll)
    public LinearLayout RevenueRecords_ll;
    @BindView(R.id.tixian_ll)
    public LinearLayout tixian_ll;
    @BindView(R.id.tixianjilu_ll)
    public LinearLayout tixianjilu_ll;

    /**
     * Dim layer made visible behind the bind-account popup and hidden again by
     * popupDismissListener.
     */
    @BindView(R.id.back_bg)
    public View back_bg;

    /**
     * Reused as the header's "account" action: initData gives it text and makes it visible, and
     * tapping it opens WithdrawalAccountActivity.
     */
    @BindView(R.id.cancleorder_tv)
    public TextView cancleorder_tv;

    @Override
    public int getLayout() {
        return R.layout.activity_assetmanagement;
    }

    @Override
    public void initView() {

    }

    /**
     * Sets only fixed header texts; the amounts stay unset until the presenter reports back after
     * onResume.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText("资产管理");

        cancleorder_tv.setText("账户");
        cancleorder_tv.setVisibility(View.VISIBLE);

    }

    /**
     * Nonzero means a withdrawal account exists; it stays 0 until the first successful account
     * response, so an early tap on withdraw shows the bind dialog.
     */
    public int hasWithdrawalAccount;
    /**
     * A null bean leaves both the labels and hasWithdrawalAccount as they were from the last
     * successful response.
     */
    @Override
    public void getBusineeAccountInfoSuccess(BusineeAccountBean.DataBean bean) {
        if(bean!=null) {
            // Each amount is turned into a string before formatting; in DecimalFormat pattern
            // syntax "###0.00" means no grouping separator and exactly two decimals, so 1234.5
            // would show as 1234.50.
            balance_tv.setText("" +  AppUtils.formatDecimal("" + bean.getTotalIncome(), "###0.00"));//余额
            totalAmount_tv.setText("" +  AppUtils.formatDecimal("" + bean.getCurrentAmount(), "###0.00"));//提现余额

            currentCoin_tv.setText("" +  AppUtils.formatDecimal("" + bean.getCurrentCoin(), "###0.00"));//提现币
            recordedAmount_tv.setText("" +  AppUtils.formatDecimal("" + bean.getTotalRecorded(), "###0.00"));//累计充值造价币

            // Refreshed on each resume, so binding an account on another screen and coming back
            // updates the withdraw path.
            hasWithdrawalAccount = bean.getHasWithdrawalAccount();
        }
    }

    @Override
    public void getBusineeAccountInfoFail() {

    }

    /**
     * Builds a fresh confirm popup on each call from confirm_popview and anchors it at the centre
     * of the popmain view, which must exist in this activity's layout.
     */
    public final void showBindAccountDialog(){
        View view_confirm = LayoutInflater.from(this).inflate(R.layout.confirm_popview, null);

        TextView title_tv = (TextView)view_confirm.findViewById(R.id.title_tv);

        TextView content_tv = (TextView)view_confirm.findViewById(R.id.content_tv);
        TextView sure_tv = (TextView)view_confirm.findViewById(R.id.sure_tv);
        TextView cancle_tv = (TextView)view_confirm.findViewById(R.id.cancle_tv);

        title_tv.setText("温馨提示");
        content_tv.setText("提现需要绑定收款账户");
        sure_tv.setText("去绑定");
        cancle_tv.setText("取消");
        content_tv.setVisibility(View.VISIBLE);

        PopupWindow popupWindow = AppUtils.createPopupWindow(view_confirm);
        // Not focusable and not outside-touchable, so the popup closes only through its two
        // buttons.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        if(popupWindow != null) {
            back_bg.setVisibility(View.VISIBLE);
            popupWindow.showAtLocation((View) this.findViewById(R.id.popmain), Gravity.CENTER,0,0);
        }

        // Cancel only dismisses; the dismiss listener then hides back_bg.
        cancle_tv.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                if(popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Opens the account screen, then dismisses the popup so it is gone when the user returns.
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//去绑定

                Intent intent = new Intent(AssetManagementActivity.this,WithdrawalAccountActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);

                if(popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());
    }

    /**
     * Inner (non-static) class so it can reach back_bg; it runs however the popup is closed.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener
    {

        @Override
        public void onDismiss() {
            back_bg.setVisibility(View.GONE);
        }

    }

    /**
     * Queries on every resume, not just on creation, so amounts and the account flag are fresh
     * after returning from withdrawal or account screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.queryBusineeAccount();
    }

    /**
     * Each id listed here gets a click listener that calls onclick; ids without a matching case do
     * nothing.
     */
    @OnClick({R.id.goback_iv,R.id.buy_ll,R.id.RevenueRecords_ll,R.id.tixian_ll,R.id.cancleorder_tv,
    R.id.tixianjilu_ll,R.id.back_bg})
    public void onclick(View v) {
        switch (v.getId()){
            case R.id.goback_iv://返回
                ActivityUtils.finishWithSlideOut(AssetManagementActivity.this);
                break;

            case R.id.buy_ll://购买币
                AppUtils.showToast("敬请期待");
                break;

            case R.id.RevenueRecords_ll://收益记录
                Intent intent_shouyi = new Intent(this,RevenueRecordsActivity.class);
                startActivity(intent_shouyi);
                overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
                break;

            case R.id.tixian_ll://申请提现
               // The withdrawal branch runs only when isFastClick(1200L) returns false, which
               // guards against opening the dialog or screen twice from repeated taps.
               if(!isFastClick(1200L)) {

                   // Uses the flag from the latest account response to choose between the bind
                   // dialog and WithdrawalActivity.
                   if(hasWithdrawalAccount == 0){
                       showBindAccountDialog();

                   }else {
                       Intent intent_tixian = new Intent(this, WithdrawalActivity.class);
                       startActivity(intent_tixian);
                       overridePendingTransition(R.anim.slide_right_in,
                               R.anim.slide_left_out);
                   }
                }
                break;

            case R.id.tixianjilu_ll://提现记录
                Intent intent_jilu = new Intent(this,WithdrawalRecordActivity.class);
                startActivity(intent_jilu);
                overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
                break;

            case R.id.cancleorder_tv://账户
                Intent intent_shoukuan = new Intent(this,WithdrawalAccountActivity.class);
                startActivity(intent_shoukuan);
                overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
                break;
        }
    }

    /**
     * Called by the base activity to create the presenter stored in the presenter field used by
     * onResume.
     */
    @Override
    public WithdrawalPresenter createPresenter() {
      return new WithdrawalPresenter();
    }

    @Override
    public void getAmountInfoSuccess(AmountBeans.DataBean bean) {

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
    public void getWithdrawalApplyRecordSuccess(WithdrawalRecordBean.DataBean bean) {

    }

    @Override
    public void getWithdrawalApplyRecordFail() {

    }

    @Override
    public void merchantNoticeSuccess(CodeBean bean) {

    }

    @Override
    public void merchantNoticeFail() {

    }

    /**
     * Hands the presenter the loadDialog held by the base activity.
     */
    @Override
    public Dialog getLoadDialog() {
        return loadDialog;
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getWithdrawalAccountListSuccess(WithdrawalAccountListBean.DataBean bean) {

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
    public void getfindNameByBinSuccess(BankBinNameBean.DataBean bean) {

    }

    @Override
    public void getfindNameByBinFail() {

    }
}
