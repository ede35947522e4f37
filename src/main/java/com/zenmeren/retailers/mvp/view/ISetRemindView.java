/*
 * Declares eight success/fail callback pairs covering withdrawal accounts and their list, amount
 * info, withdrawal applications and their records, business account info, merchant notices and
 * BankBinNameBean data. Pairs that only report an outcome deliver a whole CodeBean, and the rest
 * deliver a DataBean. Every failure callback takes no argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.AmountBeans;
import com.zenmeren.retailers.ui.bean.BankBinNameBean;
import com.zenmeren.retailers.ui.bean.BusineeAccountBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.WithdrawalAccountListBean;
import com.zenmeren.retailers.ui.bean.WithdrawalRecordBean;

public interface ISetRemindView extends IBaseMvpView {
    void addWithdrawalAccountSuccess(CodeBean codeBean);

    void addWithdrawalAccountFail();

    void getAmountInfoSuccess(AmountBeans.DataBean data);

    void getAmountInfoFail();

    void WithdrawalApplySuccess(CodeBean codeBean);

    void WithdrawalApplyFail();

    void getBusineeAccountInfoSuccess(BusineeAccountBean.DataBean data);

    void getBusineeAccountInfoFail();

    void merchantNoticeSuccess(CodeBean codeBean);

    void merchantNoticeFail();

    void getWithdrawalApplyRecordSuccess(WithdrawalRecordBean.DataBean data);

    void getWithdrawalApplyRecordFail();

    void getfindNameByBinSuccess(BankBinNameBean.DataBean data);

    void getfindNameByBinFail();


    /**
     * Receives the account list wrapped in one DataBean, not as a java.util.List.
     */
    void getWithdrawalAccountListSuccess(WithdrawalAccountListBean.DataBean data);

    void getWithdrawalAccountListFail();
}
