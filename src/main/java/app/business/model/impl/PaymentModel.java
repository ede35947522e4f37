/*
 * Fetches payment parameters and makes payment calls through ApiManager. getAlipayInfo yields a
 * String and getWeixinInfo a WeixinPayBean.DataBean, both from the same scheme and order-number
 * pair. getOrderPayDetails reads an OrderPayDetailsBean, and payByJinBi and payByJinBiCode answer
 * with a CodeBean. Every method wraps the listener in a ResponseObserver that passes the payload
 * on untouched and reduces a failure to its message. There are no fields, so nothing is kept
 * between a details lookup and a payment call.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IPaymentModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.NPayReqBean;
import com.zenmeren.retailers.ui.bean.OrderPayDetailsBean;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class PaymentModel implements IPaymentModel {


    /**
     * mScheme and mOrderNo are forwarded in this order to both getAlipayInfo and getWeixinInfo.
     * Both are Strings, so a swap would still compile.
     */
    @Override
    public void getAlipayInfo(String mScheme, String mOrderNo, final OnLoadDatasListener<String> listener) {
        ApiManager.getInstance().getAlipayInfo(mScheme, mOrderNo, new ResponseObserver<String>() {
            @Override
            public void onSuccess(final String payInfo) throws Exception {
                // The payment String is relayed as received; this layer neither parses nor
                // validates it.
                listener.onSuccess(payInfo);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void getWeixinInfo(String mScheme, String mOrderNo, final OnLoadDatasListener<WeixinPayBean.DataBean> listener) {
        // This takes the same two arguments as getAlipayInfo. Only the ApiManager method and the
        // payload type differ.
        ApiManager.getInstance().getWeixinInfo(mScheme, mOrderNo, new ResponseObserver<WeixinPayBean.DataBean>() {
            @Override
            public void onSuccess(WeixinPayBean.DataBean data) throws Exception {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void getOrderPayDetails(String orderId, final OnLoadDatasListener<OrderPayDetailsBean> listener) {
        // The listener receives the whole OrderPayDetailsBean, not an inner data bean, and orderId
        // is sent unchecked.
        ApiManager.getInstance().getOrderPayDetails(orderId, new ResponseObserver<OrderPayDetailsBean>() {
            @Override
            public void onSuccess(OrderPayDetailsBean orderPayDetailsBean) throws Exception {
                listener.onSuccess(orderPayDetailsBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void payByJinBi(NPayReqBean bean, final OnLoadDatasListener<CodeBean> listener) {
        // bean is sent as one NPayReqBean, and its fields are not read or checked here.
        ApiManager.getInstance().payByJinBi(bean, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void payByJinBiCode(String orderId, final OnLoadDatasListener<CodeBean> listener) {
        // payByJinBiCode sends only orderId, whereas payByJinBi sends a full request bean. Both
        // answer with a CodeBean.
        ApiManager.getInstance().payByJinBiCode(orderId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                // isNetError is dropped, so retry decisions cannot rest on it at the listener.
                listener.onFailure(msg);
            }
        });
    }
}
