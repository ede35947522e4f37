/*
 * Model contract for merchant service payment: activation-code validation, service price lists,
 * ordering a service, and paying either directly with a pay password or by fetching payment data
 * for an external payment flow. All results arrive through OnLoadDatasListener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.ActivationCodeBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.MerchantSubmitOrderBeans;
import com.zenmeren.retailers.ui.bean.ServicePriceBeans;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;
import com.zenmeren.retailers.ui.bean.merchantServiceOrderBeans;

import java.util.List;

public interface IBusinessPaymentModel {
    void getMerchantCode(OnLoadDatasListener<CodeBean> onLoadDatasListener);
    void activationCodeValidate(String activationCode,String phone,OnLoadDatasListener<ActivationCodeBeans.DataBean> onLoadDatasListener);
    void getServicePriceInfo(OnLoadDatasListener<List<ServicePriceBeans.DataBean>> onLoadDatasListener);

    void merchantServiceOrder(String itemId,String days,OnLoadDatasListener<MerchantSubmitOrderBeans.DataBean> onLoadDatasListener);

    void merchantPay(String orderNo,String payType,String payPwd,OnLoadDatasListener<CodeBean> onLoadDatasListener);

    void getMerchantWeixinInfo(String payType,String orderNo,OnLoadDatasListener<WeixinPayBean.DataBean> onLoadDatasListener);

    /**
     * Unlike the weixin variant, this call delivers a bare String rather than a bean.
     */
    void getMerchantAlipayInfo(String payType,String orderNo,OnLoadDatasListener<String> onLoadDatasListener);
    void getmerchantServiceOrderInfo(OnLoadDatasListener<merchantServiceOrderBeans.DataBean> onLoadDatasListener);

    /**
     * Same result type as getServicePriceInfo, a list of price beans, but for renewal.
     */
    void getServicePriceRenewInfo(OnLoadDatasListener<List<ServicePriceBeans.DataBean>> onLoadDatasListener);

}
