/*
 * Read-only holder for an order's payment details: two amounts as doubles, with the auto-cancel
 * time, id and type as strings. Nothing here assigns the fields, so each stays null or 0 until
 * filled from outside.
 */
package com.zenmeren.retailers.ui.bean;

public class OrderPayDetailsBean {
    private String autoCancelTime;
    private double currentCoin;
    private double finalTotalAmount;
    private String id;
    private String type;

    public String getAutoCancelTime() {
        return autoCancelTime;
    }

    public double getCurrentCoin() {
        return currentCoin;
    }

    public double getFinalTotalAmount() {
        return finalTotalAmount;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
