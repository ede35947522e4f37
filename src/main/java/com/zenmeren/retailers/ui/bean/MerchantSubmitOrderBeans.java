/*
 * DataBean returns a submitted order's id and status, both as strings, so status checks compare
 * text rather than numbers.
 */
package com.zenmeren.retailers.ui.bean;

public class MerchantSubmitOrderBeans {
    public static class DataBean {
        private String id;
        private String status;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
