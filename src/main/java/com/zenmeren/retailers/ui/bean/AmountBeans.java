/*
 * Holds a response with a status code, a message and a nested DataBean of amount fields, each with
 * a getter and a setter. Most amounts are doubles, but extractAmountFee and withdrawalAmount are
 * kept as text, so readers must parse those two before doing arithmetic with them.
 */
package com.zenmeren.retailers.ui.bean;

public class AmountBeans {

    public int code;
    /**
     * Null until set; getData returns the same object, so setters called on it change this bean's
     * data.
     */
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static, so a DataBean can be created on its own with new AmountBeans.DataBean().
     */
    public static class DataBean {

        /**
         * Doubles hold binary fractions, so sums may not be exact: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        public double amount;
        public double coin;
        public double coinFee;
        public double extractAmount;
        public String extractAmountFee;
        public int merchantWithdrawalAccountId;
        /**
         * An int that reads 0 when never set.
         */
        public int outOfLimit;
        /**
         * Text, unlike amount and extractAmount.
         */
        public String withdrawalAmount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public double getCoinFee() {
            return coinFee;
        }

        public void setCoinFee(double coinFee) {
            this.coinFee = coinFee;
        }

        public double getExtractAmount() {
            return extractAmount;
        }

        public void setExtractAmount(double extractAmount) {
            this.extractAmount = extractAmount;
        }

        public String getExtractAmountFee() {
            return extractAmountFee;
        }

        public void setExtractAmountFee(String extractAmountFee) {
            this.extractAmountFee = extractAmountFee;
        }

        public int getMerchantWithdrawalAccountId() {
            return merchantWithdrawalAccountId;
        }

        public void setMerchantWithdrawalAccountId(int merchantWithdrawalAccountId) {
            this.merchantWithdrawalAccountId = merchantWithdrawalAccountId;
        }

        public int getOutOfLimit() {
            return outOfLimit;
        }

        public void setOutOfLimit(int outOfLimit) {
            this.outOfLimit = outOfLimit;
        }

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public void setWithdrawalAmount(String withdrawalAmount) {
            this.withdrawalAmount = withdrawalAmount;
        }
    }

}
