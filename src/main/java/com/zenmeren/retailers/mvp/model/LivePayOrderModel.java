/*
 * Declares one call that sends a SubmitOrderReqBean, returns nothing itself, and hands a
 * SubmitOrderResultBean to the given listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.SubmitOrderReqBean;
import com.zenmeren.retailers.ui.bean.SubmitOrderResultBean;

public interface LivePayOrderModel {
    void payOrder(SubmitOrderReqBean bean, OnLoadDatasListener<SubmitOrderResultBean> listener);
}
