/*
 * Fetches one order by id and changes it by updating its address, cancelling it or confirming it;
 * the three changes report only a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;

public interface IOrderDeatilsModel {
    void getOrderDeatils(String id, OnLoadDatasListener<OrderDetailsBean.DataBean> listener);
    void updateAddress(String orderId, String addressId, OnLoadDatasListener<CodeBean> listener);
    void cancleOrder(String orderId, OnLoadDatasListener<CodeBean> listener);
    void confirmOrder(String orderId, OnLoadDatasListener<CodeBean> listener);
}
