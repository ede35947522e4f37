/*
 * Loads an agreement configuration for a given config code through a model and reports the result
 * to the attached view. The single load method checks for a view, hands the code to the model, and
 * routes the model's success or failure callback to one of two view methods. The failure message
 * from the model is not passed on.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.BusinessSettlementConsentAgreementModel;
import com.zenmeren.retailers.mvp.view.IBusinessSettlementConsentAgreementView;
import com.zenmeren.retailers.ui.bean.AgreementConfigBeans;

import app.base.BasePresenter;
import app.business.model.impl.BusinessSettlementConsentAgreementModelImpl;

public class BusinessSettlementConsentAgreementPresenter extends BasePresenter<IBusinessSettlementConsentAgreementView> {

    /**
     * Public and non-final, so it can be swapped before loading.
     */
    public BusinessSettlementConsentAgreementModel agreementModel = new BusinessSettlementConsentAgreementModelImpl();

    public void loadAgreementConfig(String configCode){
        if (view == null){
            return;
        }
        agreementModel.getAgreementConfig(configCode, new OnLoadDatasListener<AgreementConfigBeans.DataBean>() {
            @Override
            public void onSuccess(AgreementConfigBeans.DataBean dataBean) {
                getView().getAgreementConfigSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getAgreementConfigFail();
            }
        });
    }
}
