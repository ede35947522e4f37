/*
 * Declares seven success/fail pairs for merchant service payment, covering prices, order
 * submission, payment, activation codes, order info, payment-provider data and a code request.
 * Prices arrive as a list, and the other data-carrying results arrive as single beans.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.ActivationCodeBeans;
import com.zenmeren.retailers.ui.bean.MerchantSubmitOrderBeans;
import com.zenmeren.retailers.ui.bean.ServicePriceBeans;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;
import com.zenmeren.retailers.ui.bean.merchantServiceOrderBeans;

import java.util.List;

public interface IBusinessPaymentView extends IBaseMvpView {
    void getServicePriceSuccess(List<ServicePriceBeans.DataBean> data);

    void getServicePriceFail();

    void merchantServiceOrderSuccess(MerchantSubmitOrderBeans.DataBean data);

    void merchantServiceOrderFail();

    /**
     * Payment success carries no data, so the view learns only the outcome, not any order details.
     */
    void merchantPaySuccess();

    void merchantPayFail();

    void activationCodeValidateSuccess(ActivationCodeBeans.DataBean data);

    void activationCodeValidateFail();

    void getmerchantServiceOrderInfoSuccess(merchantServiceOrderBeans.DataBean data);

    void getmerchantServiceOrderInfoFail();

    void getMerchantWeixinInfoSuccess(WeixinPayBean.DataBean data);

    void getMerchantWeixinInfoFail();

    /**
     * The Alipay result arrives as a plain String, while the WeChat result above arrives as a
     * WeixinPayBean.DataBean.
     */
    void getMerchantAlipayInfoSuccess(String alipay);

    void getMerchantAlipayInfoFail();
    /**
     * Like merchantPaySuccess, this success callback passes no data.
     */
    void getMerchantCodeSuccess();

    void getMerchantCodeFail();
}
