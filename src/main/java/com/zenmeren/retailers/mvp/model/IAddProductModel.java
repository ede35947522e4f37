/*
 * Model contract for creating, updating and loading a merchant item; create and update take the
 * same MerchantItemBeans payload and both report a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.MerchantItemBeans;
import com.zenmeren.retailers.ui.bean.MerchantitemBean;

public interface IAddProductModel {
    void merchantItem(MerchantItemBeans merchantItemBeans, OnLoadDatasListener<CodeBean> onLoadDatasListener);
    /**
     * Its signature matches merchantItem exactly, so only the method chosen separates an update
     * from a create.
     */
    void UpdatemerchantItem(MerchantItemBeans merchantItemBeans, OnLoadDatasListener<CodeBean> onLoadDatasListener);
    void getmerchantitemInfo(String itemId,OnLoadDatasListener<MerchantitemBean.DataBean> onLoadDatasListener);
}
