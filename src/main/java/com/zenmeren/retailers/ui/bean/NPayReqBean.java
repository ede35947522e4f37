/*
 * Request body pairing an order id with an SMS captcha. Both are set through setters, and neither
 * has a getter.
 */
package com.zenmeren.retailers.ui.bean;

public class NPayReqBean {
    private String orderId;
    private String smsCaptcha;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSmsCaptcha(String smsCaptcha) {
        this.smsCaptcha = smsCaptcha;
    }
}
