/*
 * Model contract for merchant onboarding: dictionary lookups by code, submitting the first half of
 * the application material, and loading the existing application.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.FirstHalfBeans;
import com.zenmeren.retailers.ui.bean.FirstHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.Merchantapply;

import java.util.List;

public interface IBusinessSettlementModel {
    /**
     * The dictCode selects which dictionary is returned, as a list of IndustryBeans entries.
     */
    void getdictCodeInfo(String dictCode,OnLoadDatasListener<List<IndustryBeans.DataBean>> onLoadDatasListener);
    void firstHalfMaterial(FirstHalfBeans merchantApplyDetail,OnLoadDatasListener<FirstHalfMaterialBeans.DataBean> onLoadDatasListener);
    void getMerchantapply(OnLoadDatasListener<Merchantapply.DataBean> onLoadDatasListener);
}
