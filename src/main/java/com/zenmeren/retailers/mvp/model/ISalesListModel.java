/*
 * Fetches a paged sales list, submits a company and a tracking string for a work order, and
 * fetches the logistics list with no inputs, delivered as a List.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.SalesBean;

import java.util.List;

public interface ISalesListModel {
    void getSalesList(int page, OnLoadDatasListener<SalesBean.DataBean> listener);

    void logisticsInfo(String workOrderId, String shipCustomerCompany, String tracking, OnLoadDatasListener<CodeBean> listener);

    void getLogisticsList(OnLoadDatasListener<List<LogisticsBean.DataBean>> listener);
}
