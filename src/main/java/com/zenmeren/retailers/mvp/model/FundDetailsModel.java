/*
 * Model contract that loads one flow-details record by its business flow id and reports the result
 * through the listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.FlowDetailsBeans;

public interface FundDetailsModel {
    void getFlowDetails(String businessFlowId, OnLoadDatasListener<FlowDetailsBeans.DataBean> onLoadDatasListener);
}
