/*
 * Makes one fetch of work-order info for an order id and delivers it as
 * SalesDeatilsBeans.DataBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.SalesDeatilsBeans;

public interface ISalesDetailsModel {
    void getworkOrderInfo( String orderId, OnLoadDatasListener<SalesDeatilsBeans.DataBean> listener);
}
