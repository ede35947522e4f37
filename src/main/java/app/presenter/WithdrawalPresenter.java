/*
 * Serves the merchant's withdrawal screens through one workbench model: withdrawal records,
 * balance, account details, the withdrawal account list, customer notices, withdrawal requests,
 * adding an account and looking up a bank name by bin. Every method returns without a request when
 * no view is attached, passes its arguments to the model unchanged, and maps the outcome to a
 * paired success or failure method on the view. Failure text from the model is never passed on.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusineeWorkBeanchModel;
import com.zenmeren.retailers.mvp.view.ISetRemindView;
import com.zenmeren.retailers.ui.bean.AmountBeans;
import com.zenmeren.retailers.ui.bean.BankBinNameBean;
import com.zenmeren.retailers.ui.bean.BusineeAccountBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.WithdrawalAccountListBean;
import com.zenmeren.retailers.ui.bean.WithdrawalRecordBean;

import app.base.BasePresenter;
import app.business.model.impl.BusineeWorkbenchModelImpl;

import java.util.HashMap;

public class WithdrawalPresenter extends BasePresenter<ISetRemindView> {

    public IBusineeWorkBeanchModel model=new BusineeWorkbenchModelImpl();


    /**
     * month and status are sent as given with no format check, so the model alone decides how they
     * filter the records.
     */
    public void queryWithdrawalRecord(String month, String status) {
        if (view == null) {
            return;
        }

        model.getWithdrawalApplyRecord(month, status, new OnLoadDatasListener<WithdrawalRecordBean.DataBean>() {
            @Override
            public void onSuccess(WithdrawalRecordBean.DataBean dataBean) {
                getView().getWithdrawalApplyRecordSuccess(dataBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().getWithdrawalApplyRecordFail();
            }
        });
    }


    /**
     * Same pattern as queryWithdrawalRecord, but with no filter arguments.
     */
    public void queryAmountInfo() {
        if (view == null) {
            return;
        }

        model.getAmountInfo(new OnLoadDatasListener<AmountBeans.DataBean>() {
            @Override
            public void onSuccess(AmountBeans.DataBean dataBean) {
                getView().getAmountInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().getAmountInfoFail();
            }
        });
    }


    public void queryBusineeAccount() {
        if (view == null) {
            return;
        }

        model.getBusineeAccountInfo(new OnLoadDatasListener<BusineeAccountBean.DataBean>() {
            @Override
            public void onSuccess(BusineeAccountBean.DataBean dataBean) {
                getView().getBusineeAccountInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().getBusineeAccountInfoFail();
            }
        });
    }

    /**
     * The list result arrives wrapped in one WithdrawalAccountListBean.DataBean rather than a java
     * List.
     */
    public void queryWithdrawalAccountList() {
        if (view == null) {
            return;
        }

        model.getWithdrawalAccountListInfo(new OnLoadDatasListener<WithdrawalAccountListBean.DataBean>() {
            @Override
            public void onSuccess(WithdrawalAccountListBean.DataBean dataBean) {
                getView().getWithdrawalAccountListSuccess(dataBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().getWithdrawalAccountListFail();
            }
        });
    }

    /**
     * phone, msg and appointmentTime are forwarded in that order; on success the full CodeBean
     * reaches the view rather than a simple flag.
     */
    public void sendMerchantNotice(String phone,String msg,String  appointmentTime) {
        if (view == null) {
            return;
        }

        model.merchantNotice(phone, msg, appointmentTime ,new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().merchantNoticeSuccess(codeBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().merchantNoticeFail();
            }
        });
    }


    /**
     * amount stays a string and is neither parsed nor range-checked here, so values such as "0" or
     * "-5" reach the model unchanged; type is forwarded the same way.
     */
    public void applyWithdrawal(String amount, String type) {
        if (view == null) {
            return;
        }

        model.WithdrawalApply(amount, type, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().WithdrawalApplySuccess(codeBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().WithdrawalApplyFail();
            }
        });
    }


    /**
     * The map is handed to the model as received; the presenter adds, removes and checks no
     * entries.
     */
    public void addWithdrawalAccount(HashMap<String, String> map) {
        if (view == null) {
            return;
        }

        model.addWithdrawalAccount(map, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().addWithdrawalAccountSuccess(codeBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().addWithdrawalAccountFail();
            }
        });
    }


    /**
     * bin is forwarded without length or digit checks; the matched bank name arrives as a
     * BankBinNameBean.DataBean.
     */
    public void queryBankName(String bin) {
        if (view == null) {
            return;
        }

        model.getfindNameByBin(bin, new OnLoadDatasListener<BankBinNameBean.DataBean>() {
            @Override
            public void onSuccess(BankBinNameBean.DataBean codeBean) {
                getView().getfindNameByBinSuccess(codeBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().getfindNameByBinFail();
            }
        });
    }

}
