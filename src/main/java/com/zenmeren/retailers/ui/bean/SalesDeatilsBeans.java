/*
 * Read-only detail of one after-sale request: its type and refund status as ints, a description,
 * audit records as title/operation pairs, and item lines that each carry their own image list.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class SalesDeatilsBeans {
    public static class DataBean {
        /**
         * Both status fields are ints that read 0 when unset, so 0 cannot be told apart from a
         * missing value.
         */
        private int afterSalesType;
        private String description;
        private int itemRefundStatus;
        /**
         * Both lists are null, not empty, when unset.
         */
        private List<ListAuditRecordBean> listAuditRecord;
        private List<ListItemBean> listItem;

        public int getAfterSalesType() {
            return afterSalesType;
        }

        public String getDescription() {
            return description;
        }

        public int getItemRefundStatus() {
            return itemRefundStatus;
        }

        public List<ListAuditRecordBean> getListAuditRecord() {
            return listAuditRecord;
        }

        public List<ListItemBean> getListItem() {
            return listItem;
        }

        /**
         * Holds only two strings: a title and an operation.
         */
        public static class ListAuditRecordBean {
            private String operation;
            private String title;

            public String getOperation() {
                return operation;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class ListItemBean {
            private String coverImgUrl;
            private String itemName;
            private String itemPrice;
            /**
             * Per-item image list, one level below listItem; it is also null when unset.
             */
            private List<ListImgBean> listImg;
            /**
             * itemPrice and quantity are strings; parse them before arithmetic.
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

            public List<ListImgBean> getListImg() {
                return listImg;
            }

            public String getQuantity() {
                return quantity;
            }

            public static class ListImgBean {
                private String imgUrl;

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
