/*
 * Reads business info and updates the merchant from a HashMap of string fields; the update reports
 * a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.BusinessBean;
import com.zenmeren.retailers.ui.bean.CodeBean;

import java.util.HashMap;

public interface IStoreManagermentModel {
    void getBusinessInfo(OnLoadDatasListener<BusinessBean.DataBean> listener);

    void updateMerchant(HashMap<String,String> map, OnLoadDatasListener<CodeBean> listener);
}
