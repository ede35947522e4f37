/*
 * DataBean reports a merchant application: id, applyNo, merchantType, status and a remark, all
 * read-only. status and merchantType are bare int codes whose values are not defined here.
 */
package com.zenmeren.retailers.ui.bean;

public class MerchantApplyBeans {
    public static class DataBean {
        private String applyNo;
        private String id;
        private int merchantType;
        private String remark;
        private int status;

        public String getApplyNo() {
            return applyNo;
        }

        public String getId() {
            return id;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }
    }
}
