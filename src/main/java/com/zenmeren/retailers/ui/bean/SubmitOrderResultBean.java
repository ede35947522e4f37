/*
 * Holds the result of a submitted order: its id and number, a type code, the final amount, a coin
 * balance and two time strings. Fields are public with plain accessors.
 */
package com.zenmeren.retailers.ui.bean;

public class SubmitOrderResultBean {

    /**
     * Both times are strings and nothing here parses them. Working out how long remains before
     * autoCancelTime means parsing it and currentTime in the same format.
     */
    public String autoCancelTime;
    /**
     * Coin balance and final amount are doubles, so they carry binary rounding when shown or
     * compared.
     */
    public double currentCoin;
    public String currentTime;
    public double finalTotalAmount;
    public int id;
    public String orderNo;
    public int type;

    public String getAutoCancelTime() {
        return autoCancelTime;
    }

    public double getCurrentCoin() {
        return currentCoin;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public double getFinalTotalAmount() {
        return finalTotalAmount;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getType() {
        return type;
    }

    public void setAutoCancelTime(String autoCancelTime) {
        this.autoCancelTime = autoCancelTime;
    }

    public void setCurrentCoin(double currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setFinalTotalAmount(double finalTotalAmount) {
        this.finalTotalAmount = finalTotalAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
