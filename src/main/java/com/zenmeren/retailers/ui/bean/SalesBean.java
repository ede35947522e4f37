/*
 * Read-only list of after-sale records: DataBean holds ListBeanX records and a page count, and
 * each record holds ListBean item lines. Two fields named list sit at different levels and hold
 * different types.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class SalesBean {
    public static class DataBean {
        /**
         * Null when unset, so guard it before iterating.
         */
        private List<ListBeanX> list;
        /**
         * An int that reads 0 when unset, so a loop bounded by it runs zero times.
         */
        private int pages;

        public List<ListBeanX> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBeanX {
            private String currentStatus;
            private String id;
            /**
             * A String here but an int in SalesDeatilsBeans, so code shared by both classes must
             * convert.
             */
            private String itemRefundStatus;
            /**
             * Each record's own item lines; this list is also null when unset.
             */
            private List<ListBean> list;
            private String totalAmount;
            private String workOrderNo;

            public String getCurrentStatus() {
                return currentStatus;
            }

            public String getId() {
                return id;
            }

            public String getItemRefundStatus() {
                return itemRefundStatus;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getWorkOrderNo() {
                return workOrderNo;
            }

            public static class ListBean {
                private String coverImgUrl;
                private String itemName;
                private String itemPrice;
                private String itemSpecsValue;
                /**
                 * Price and quantity are strings; parse both before multiplying.
                 */
                private String quantity;

                public String getCoverImgUrl() {
                    return coverImgUrl;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getItemPrice() {
                    return itemPrice;
                }

                public String getItemSpecsValue() {
                    return itemSpecsValue;
                }

                public String getQuantity() {
                    return quantity;
                }
            }
        }
    }
}
