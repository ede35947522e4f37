/*
 * Declares payment callbacks: order pay details as a whole bean, Weixin data as a DataBean and
 * Alipay data as a String. The JinBi outcomes and getOrderPayDetails have only success callbacks.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.OrderPayDetailsBean;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;

public interface IPaymentView extends IBaseMvpView {
    void getOrderPayDetails(OrderPayDetailsBean bean);

    void getWeixinInfoSuccess(WeixinPayBean.DataBean data);

    void getWeixinInfoFail();

    void getAlipayInfoSuccess(String data);

    void getAlipayInfoFail();

    void payJinBiSuccess();

    void getJinBiCodeSuccess();
}
