/*
 * Fetches one paged order list filtered by a status string, with the page size chosen by the
 * caller.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.OrderListBean;

public interface IFrOrderListModel {
    void getOrderList(String status,int page,int pageSize, OnLoadDatasListener<OrderListBean.DataBean> listener);
}
