/*
 * Request body carrying only a merchant id, set by its single setter.
 */
package com.zenmeren.retailers.ui.bean;

public class MarkStoreBean {
    private int merchantId;

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }
}
