/*
 * Models a balance-history reply as three nested levels: the data holds month groups, each month
 * group holds flow records, and each record may hold related items. Amounts and times arrive as
 * strings at every level, so any sum or comparison needs parsing first.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class BalanceDeatilsBean {
    public static class DataBean {
        /**
         * Null rather than empty when the reply has no list, as is true of every list field here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private List<CustomerAccountAmountFlowVOListBean> customerAccountAmountFlowVOList;
            private String month;
            /**
             * A string, like the per-record amounts; nothing here checks that it matches their
             * sum.
             */
            private String monthTotalAmount;

            public List<CustomerAccountAmountFlowVOListBean> getCustomerAccountAmountFlowVOList() {
                return customerAccountAmountFlowVOList;
            }

            public String getMonth() {
                return month;
            }

            public String getMonthTotalAmount() {
                return monthTotalAmount;
            }

            public static class CustomerAccountAmountFlowVOListBean {
                private String addTime;
                private String amount;
                private String description;
                /**
                 * A record carries its status as display text, while its related items carry a
                 * numeric incomeStatus instead.
                 */
                private String incomeStatusName;
                /**
                 * The nesting stops here, because related items have no list of their own.
                 */
                private List<RelatedItemListBean> relatedItemList;
                private String sourceCustomerName;

                public String getAddTime() {
                    return addTime;
                }

                public String getAmount() {
                    return amount;
                }

                public String getDescription() {
                    return description;
                }

                public String getIncomeStatusName() {
                    return incomeStatusName;
                }

                public List<RelatedItemListBean> getRelatedItemList() {
                    return relatedItemList;
                }

                public String getSourceCustomerName() {
                    return sourceCustomerName;
                }

                public static class RelatedItemListBean {
                    private String addTime;
                    private String amount;
                    private String description;
                    /**
                     * Defaults to 0 when the reply omits it, which cannot be told apart from a
                     * real 0.
                     */
                    private int incomeStatus;
                    private String sourceCustomerName;

                    public String getAddTime() {
                        return addTime;
                    }

                    public String getAmount() {
                        return amount;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public int getIncomeStatus() {
                        return incomeStatus;
                    }

                    public String getSourceCustomerName() {
                        return sourceCustomerName;
                    }
                }
            }
        }
    }
}
