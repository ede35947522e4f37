/*
 * Relays the merchant workbench requests to ApiManager and hands each reply back through an
 * OnLoadDatasListener. Every method gets ApiManager.getInstance(), passes its arguments on
 * unchanged, and wraps the listener in an anonymous ResponseObserver of the matching bean type. On
 * success the bean goes to listener.onSuccess as received. On failure only errorMsg reaches
 * listener.onFailure, so callers cannot tell a network error from a server-side one. The class
 * holds no fields, so the calls share no state here and nothing in this class orders them.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusineeWorkBeanchModel;
import com.zenmeren.retailers.ui.bean.AmountBeans;
import com.zenmeren.retailers.ui.bean.BankBinNameBean;
import com.zenmeren.retailers.ui.bean.BusineeAccountBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.WithdrawalAccountListBean;
import com.zenmeren.retailers.ui.bean.WithdrawalRecordBean;
import com.zenmeren.retailers.ui.bean.WorkbenchBean;

import java.util.HashMap;

/**
 * 文件名：BusineeWorkbenchModelImpl <br/>
 * 类的描述： 商家工作台
 */
public class BusineeWorkbenchModelImpl implements IBusineeWorkBeanchModel {

    /**
     * Sends a withdrawal request for amount from the wallet account walletAccountId. amount stays
     * a String, so no parsing or range check happens here: "0", "-5" or "" all reach
     * applyWithdrawal as given.
     */
    @Override
    public void WithdrawalApply(String amount, String walletAccountId, OnLoadDatasListener<CodeBean> listener) {
        // Both Strings are passed in amount, walletAccountId order, so swapping them would still
        // compile.
        ApiManager.getInstance().applyWithdrawal(amount, walletAccountId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                // The CodeBean is not inspected here, and any status it carries is left for the
                // listener to read.
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * The map is passed to addWithdrawalAccount as it is. Its keys must match what that request
     * reads, and nothing here checks for missing or empty entries.
     */
    @Override
    public void addWithdrawalAccount(HashMap<String, String> hashMap, OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().addWithdrawalAccount(hashMap, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * The listener receives the nested DataBean type of AmountBeans, not the AmountBeans wrapper.
     */
    @Override
    public void getAmountInfo(OnLoadDatasListener<AmountBeans.DataBean> listener) {
        ApiManager.getInstance().getAmountInfo(new ResponseObserver<AmountBeans.DataBean>() {
            @Override
            public void onSuccess(AmountBeans.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Delegates to getBusinessAccountInfo, whose name differs from this method's, so a search for
     * one name will not find the other.
     */
    @Override
    public void getBusineeAccountInfo(OnLoadDatasListener<BusineeAccountBean.DataBean> listener) {
        ApiManager.getInstance().getBusinessAccountInfo(new ResponseObserver<BusineeAccountBean.DataBean>() {
            @Override
            public void onSuccess(BusineeAccountBean.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Takes no arguments, so whatever selects the account list is decided inside
     * getWithdrawalAccountListInfo.
     */
    @Override
    public void getWithdrawalAccountListInfo(OnLoadDatasListener<WithdrawalAccountListBean.DataBean> listener) {
        ApiManager.getInstance().getWithdrawalAccountListInfo(new ResponseObserver<WithdrawalAccountListBean.DataBean>() {
            @Override
            public void onSuccess(WithdrawalAccountListBean.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * startDate and endDate are sent as given, in that order. Nothing here parses them or checks
     * that start precedes end, so a reversed range reaches the request unchanged.
     */
    @Override
    public void getWithdrawalApplyRecord(String startDate, String endDate, OnLoadDatasListener<WithdrawalRecordBean.DataBean> listener) {
        ApiManager.getInstance().getWithdrawalApplyRecord(startDate, endDate, new ResponseObserver<WithdrawalRecordBean.DataBean>() {
            @Override
            public void onSuccess(WithdrawalRecordBean.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Loads the workbench bean with no parameters and relays it as received, with no null check.
     */
    @Override
    public void getWorkbenchInfo(OnLoadDatasListener<WorkbenchBean.DataBean> listener) {
        ApiManager.getInstance().getWorkbenchInfo(new ResponseObserver<WorkbenchBean.DataBean>() {
            @Override
            public void onSuccess(WorkbenchBean.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * bin is passed to findNameByBin unchanged. There is no length or digit check here, so the
     * caller decides when the typed prefix is long enough to look up.
     */
    @Override
    public void getfindNameByBin(String bin, OnLoadDatasListener<BankBinNameBean.DataBean> listener) {
        ApiManager.getInstance().findNameByBin(bin, new ResponseObserver<BankBinNameBean.DataBean>() {
            @Override
            public void onSuccess(BankBinNameBean.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * All three values are Strings forwarded in status, window, contents order. Swapping any two
     * still compiles, so the order must match merchantNotice.
     */
    @Override
    public void merchantNotice(String status, String window, String contents, OnLoadDatasListener<CodeBean> listener) {
        // The reply is only a CodeBean, so the listener does not get the stored notice back.
        ApiManager.getInstance().merchantNotice(status, window, contents, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }


}
