/*
 * Model contract for one merchant order: it loads the details and offers three actions keyed by
 * order id (deliverOrder, deliversuccOrder, and cancelMerchantOrder with a reason string), each
 * reporting a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.BusinessOrderDeatilsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;

public interface IBusinessOrderDetailsModel {
    void getBusinessOrderDeatils(String orderId, OnLoadDatasListener<BusinessOrderDeatilsBean.DataBean> onLoadDatasListener);
    void deliverOrder(String ordeId,OnLoadDatasListener<CodeBean> onLoadDatasListener);
    void deliversuccOrder(String ordeId,OnLoadDatasListener<CodeBean> onLoadDatasListener);
    void cancelMerchantOrder(String ordeId,String reason,OnLoadDatasListener<CodeBean> onLoadDatasListener);

}
