/*
 * Wraps the merchant payment and service purchase requests of ApiManager so that presenters
 * receive plain listener callbacks. Each method passes its arguments, in the same order, to the
 * closely named ApiManager call inside an anonymous ResponseObserver whose type matches the
 * listener's. A success result is relayed as received, whether it is a bean, a list or a raw
 * String. A failure hands on only errorMsg and drops isNetWorkError. No fields are kept, so a
 * result from merchantServiceOrder is not remembered here, and any trade number a later
 * payment-info call needs has to be passed in by the caller.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusinessPaymentModel;
import com.zenmeren.retailers.ui.bean.ActivationCodeBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.MerchantSubmitOrderBeans;
import com.zenmeren.retailers.ui.bean.ServicePriceBeans;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;
import com.zenmeren.retailers.ui.bean.merchantServiceOrderBeans;

import java.util.List;

/**
 * 文件名：BusinessPaymentModelImpl <br/>
 * 类的描述： 商家支付
 */
public class BusinessPaymentModelImpl implements IBusinessPaymentModel {

    /**
     * Checks activationCode for the store mercharentStoreId. Both Strings go to
     * validateActivationCode in code, store order, and its DataBean reply comes back unchanged.
     */
    @Override
    public void activationCodeValidate(String activationCode, String mercharentStoreId,OnLoadDatasListener<ActivationCodeBeans.DataBean > listener) {
        ApiManager.getInstance().validateActivationCode(activationCode,mercharentStoreId,new ResponseObserver<ActivationCodeBeans.DataBean>() {
            @Override
            public void onSuccess(ActivationCodeBeans.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Calls getMerchantAlipayInfo, and the listener receives the reply as a plain String, not a
     * bean.
     */
    @Override
    public void getMerchantAlipayInfo(String aliOrderType, String orderType, OnLoadDatasListener<String> listener) {
        // aliOrderType and orderType are separate Strings passed in that order. A mix-up would
        // compile and send each value in the other's place.
        ApiManager.getInstance().getMerchantAlipayInfo(aliOrderType, orderType, new ResponseObserver<String>() {
            @Override
            public void onSuccess(String result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Requests the merchant code with no arguments, and the reply is a bare CodeBean.
     */
    @Override
    public void getMerchantCode(OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().getMerchantCode(new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * tradeNo and orderType are passed to getMerchantWeixinInfo in that order. Both are Strings,
     * so swapping them would still compile.
     */
    @Override
    public void getMerchantWeixinInfo(String tradeNo, String orderType, OnLoadDatasListener<WeixinPayBean.DataBean> listener) {
        ApiManager.getInstance().getMerchantWeixinInfo(tradeNo, orderType, new ResponseObserver<WeixinPayBean.DataBean>() {
            @Override
            public void onSuccess(WeixinPayBean.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * This method and the next share one result type but call different requests, getServicePriceInfo
     * and getServicePriceRenewInfo. Swapping the calls would return the wrong price list with no type
     * error.
     */
    @Override
    public void getServicePriceInfo(OnLoadDatasListener<List<ServicePriceBeans.DataBean>> listener) {
        ApiManager.getInstance().getServicePriceInfo(new ResponseObserver<List<ServicePriceBeans.DataBean>>() {
            @Override
            public void onSuccess(List<ServicePriceBeans.DataBean> result) throws Exception {
                // The list is relayed as received. A null or empty list is not replaced with an
                // empty one here.
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Same shape as getServicePriceInfo but calls getServicePriceRenewInfo. Both lists have one
     * type, so only the request called tells them apart.
     */
    @Override
    public void getServicePriceRenewInfo(OnLoadDatasListener<List<ServicePriceBeans.DataBean>> listener) {
        ApiManager.getInstance().getServicePriceRenewInfo(new ResponseObserver<List<ServicePriceBeans.DataBean>>() {
            @Override
            public void onSuccess(List<ServicePriceBeans.DataBean> result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * The bean type merchantServiceOrderBeans starts with a lower-case letter and must be imported
     * under that exact name.
     */
    @Override
    public void getmerchantServiceOrderInfo(OnLoadDatasListener<merchantServiceOrderBeans.DataBean> listener) {
        ApiManager.getInstance().getMerchantServiceOrderInfo(new ResponseObserver<merchantServiceOrderBeans.DataBean>() {
            @Override
            public void onSuccess(merchantServiceOrderBeans.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * virtualAmount, payType and aliOrderType are all Strings forwarded in that order. No amount
     * parsing happens here, so a value such as "0.00" or "" goes to merchantPay as given.
     */
    @Override
    public void merchantPay(String virtualAmount, String payType, String aliOrderType, OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().merchantPay(virtualAmount, payType, aliOrderType, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * serviceId and payType are passed to merchantServiceOrder in that order. The listener
     * gets the submitted order bean as received.
     */
    @Override
    public void merchantServiceOrder(String serviceId, String payType, OnLoadDatasListener<MerchantSubmitOrderBeans.DataBean> listener) {
        ApiManager.getInstance().merchantServiceOrder(serviceId, payType, new ResponseObserver<MerchantSubmitOrderBeans.DataBean>() {
            @Override
            public void onSuccess(MerchantSubmitOrderBeans.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }
}
