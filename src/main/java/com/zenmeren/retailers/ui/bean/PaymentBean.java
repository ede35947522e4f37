/*
 * Mutable holder of payment inputs; being Serializable, it can be put into a Bundle or Intent
 * extra. Only addressId, id and storeIn can be read back through getters.
 */
package com.zenmeren.retailers.ui.bean;

import java.io.Serializable;

public class PaymentBean implements Serializable {
    private String addressId;
    /**
     * A double, while totalAmount is a String, so the two amounts are set and formatted
     * differently.
     */
    private double currentCoin;
    private int i;
    private String id;
    private int minute;
    /**
     * False until setStoreIn is called.
     */
    private boolean storeIn;
    private String totalAmount;
    private String type;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCurrentCoin(double currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setI(int i) {
        this.i = i;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isStoreIn() {
        return storeIn;
    }

    public void setStoreIn(boolean storeIn) {
        this.storeIn = storeIn;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
