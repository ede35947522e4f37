/*
 * Read-only list of withdrawal records, each with a time, an apply number, an amount, and a status
 * held both as an int and as a display string.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class WithdrawalRecordBean {
    public static class DataBean {
        /**
         * Null when unset.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String addTime;
            private String applyNo;
            /**
             * The int status and statusName are stored separately, and nothing here keeps them
             * consistent.
             */
            private int status;
            private String statusName;
            private String totalAmount;

            public String getAddTime() {
                return addTime;
            }

            public String getApplyNo() {
                return applyNo;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getTotalAmount() {
                return totalAmount;
            }
        }
    }
}
