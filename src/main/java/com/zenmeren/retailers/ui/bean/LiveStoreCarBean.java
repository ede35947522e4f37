/*
 * Request body for a store cart entry: group, merchant, item, quantity and type go in through
 * setters. It has no getters, so its values can be read only by direct field access.
 */
package com.zenmeren.retailers.ui.bean;

public class LiveStoreCarBean {
    private int groupId;
    private int merchantId;
    private int merchantItemId;
    private int quantity;
    private int type;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantItemId(int merchantItemId) {
        this.merchantItemId = merchantItemId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
