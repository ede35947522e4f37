/*
 * Read-only current and exchange amounts, both strings, so parse them before doing any arithmetic.
 */
package com.zenmeren.retailers.ui.bean;

public class PrizePoolAmountBean {
    public static class DataBean {
        private String currentAmount;
        private String exchangeAmount;

        public String getCurrentAmount() {
            return currentAmount;
        }

        public String getExchangeAmount() {
            return exchangeAmount;
        }
    }
}
