/*
 * Model contract for the merchant workbench: balances, workbench and account info, notices,
 * withdrawal accounts, withdrawal requests and their records, and a bank name lookup by bin. Each
 * method returns void and reports through an OnLoadDatasListener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.AmountBeans;
import com.zenmeren.retailers.ui.bean.BankBinNameBean;
import com.zenmeren.retailers.ui.bean.BusineeAccountBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.WithdrawalAccountListBean;
import com.zenmeren.retailers.ui.bean.WithdrawalRecordBean;
import com.zenmeren.retailers.ui.bean.WorkbenchBean;

import java.util.HashMap;

public interface IBusineeWorkBeanchModel {
    void getAmountInfo(OnLoadDatasListener<AmountBeans.DataBean> onLoadDatasListener);
    void getWorkbenchInfo(OnLoadDatasListener<WorkbenchBean.DataBean> onLoadDatasListener);
    void getBusineeAccountInfo(OnLoadDatasListener<BusineeAccountBean.DataBean> onLoadDatasListener);
    void merchantNotice(String type,String content ,String phone,OnLoadDatasListener<CodeBean> onLoadDatasListener);
    void getWithdrawalAccountListInfo(OnLoadDatasListener<WithdrawalAccountListBean.DataBean> onLoadDatasListener);
    /**
     * The amount is passed as a string together with the id of the chosen withdrawal account.
     */
    void WithdrawalApply(String money,String merchantBankId, OnLoadDatasListener<CodeBean> onLoadDatasListener);
    void addWithdrawalAccount(HashMap<String,String> map,OnLoadDatasListener<CodeBean> onLoadDatasListener);
    /**
     * Page and page size are passed as strings here, unlike the int page used by the other list
     * calls.
     */
    void getWithdrawalApplyRecord(String page,String pageSize,OnLoadDatasListener<WithdrawalRecordBean.DataBean> onLoadDatasListener);
    void getfindNameByBin(String bin,OnLoadDatasListener<BankBinNameBean.DataBean> onLoadDatasListener);
}
