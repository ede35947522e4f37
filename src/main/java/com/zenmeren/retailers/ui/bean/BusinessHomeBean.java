/*
 * Read-only holder for three home-screen counts, on-sale items, processed orders and today's
 * orders, each kept as a String that must be parsed before any arithmetic.
 */
package com.zenmeren.retailers.ui.bean;

public class BusinessHomeBean {
    public static class DataBean {
        private String onSaleItems;
        private String processedOrder;
        private String todayOrder;

        public String getOnSaleItems() {
            return onSaleItems;
        }

        public String getProcessedOrder() {
            return processedOrder;
        }

        public String getTodayOrder() {
            return todayOrder;
        }
    }
}
