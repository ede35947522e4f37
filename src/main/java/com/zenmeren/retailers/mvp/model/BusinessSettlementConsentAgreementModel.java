/*
 * Model contract that loads an agreement configuration for a given code and delivers the DataBean
 * to the listener instead of returning it.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.AgreementConfigBeans;

public interface BusinessSettlementConsentAgreementModel {
    void getAgreementConfig(String code, OnLoadDatasListener<AgreementConfigBeans.DataBean> onLoadDatasListener);
}
