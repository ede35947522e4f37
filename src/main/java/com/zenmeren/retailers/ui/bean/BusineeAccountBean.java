/*
 * Read-only holder for account totals: DataBean keeps its amounts as Strings and exposes them
 * through getters only, with no setters or constructor.
 */
package com.zenmeren.retailers.ui.bean;

public class BusineeAccountBean {
    public static class DataBean {
        private String currentAmount;
        private String currentCoin;
        /**
         * An int rather than a boolean; with no setter here it stays 0 unless filled from outside
         * this class.
         */
        private int hasWithdrawalAccount;
        private String totalIncome;
        private String totalRecorded;

        public String getCurrentAmount() {
            return currentAmount;
        }

        public String getCurrentCoin() {
            return currentCoin;
        }

        public int getHasWithdrawalAccount() {
            return hasWithdrawalAccount;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public String getTotalRecorded() {
            return totalRecorded;
        }
    }
}
