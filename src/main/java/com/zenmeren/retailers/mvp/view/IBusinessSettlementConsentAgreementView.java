/*
 * Receives agreement settings as AgreementConfigBeans.DataBean, or a fail call with no cause.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.AgreementConfigBeans;

public interface IBusinessSettlementConsentAgreementView extends IBaseMvpView {
    void getAgreementConfigSuccess(AgreementConfigBeans.DataBean data);

    void getAgreementConfigFail();
}
