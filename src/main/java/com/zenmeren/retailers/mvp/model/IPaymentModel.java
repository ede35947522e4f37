/*
 * Makes payment calls keyed by an order id, except payByJinBi, which takes an NPayReqBean instead.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.NPayReqBean;
import com.zenmeren.retailers.ui.bean.OrderPayDetailsBean;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;

public interface IPaymentModel {
    void getWeixinInfo(String orderId,String payType, OnLoadDatasListener<WeixinPayBean.DataBean> listener);
    /**
     * Unlike getWeixinInfo, delivers a raw String to the listener rather than a bean.
     */
    void getAlipayInfo(String orderId,String payType, OnLoadDatasListener<String> listener);
    void payByJinBiCode(String orderId, OnLoadDatasListener<CodeBean> listener);
    void payByJinBi(NPayReqBean payReq, OnLoadDatasListener<CodeBean> listener);
    /**
     * Delivers the whole OrderPayDetailsBean, not a nested DataBean.
     */
    void getOrderPayDetails(String orderId, OnLoadDatasListener<OrderPayDetailsBean> listener);
}
