/*
 * Runs order actions keyed by order id, each returning a CodeBean to the listener;
 * cancelStoreOrder instead needs an order number and a store id.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;

public interface IOrderListModel {
    void updateAddress(String orderId, String addressId, OnLoadDatasListener<CodeBean> listener);
    void cancleOrder(String orderId, OnLoadDatasListener<CodeBean> listener);
    void deleteOrder(String orderId, OnLoadDatasListener<CodeBean> listener);
    void cancelStoreOrder(String orderNumber, String storeId, OnLoadDatasListener<CodeBean> listener);
    void againOrder(String orderId, OnLoadDatasListener<CodeBean> listener);
}
