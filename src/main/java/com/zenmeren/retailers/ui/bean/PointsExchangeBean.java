/*
 * Read-only exchange data: the amount as a string and the unused exchange count as an int that
 * defaults to 0.
 */
package com.zenmeren.retailers.ui.bean;

public class PointsExchangeBean {
    public static class DataBean {
        private String amount;
        private int unUsedExchangeNum;

        public String getAmount() {
            return amount;
        }

        public int getUnUsedExchangeNum() {
            return unUsedExchangeNum;
        }
    }
}
