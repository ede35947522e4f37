/*
 * DataBean is one page of orders. Each ListBean is an order summary with id, merchant id, name and
 * image, status code and name, type, total quantity, final total amount, add and auto-cancel
 * times, and two item lists. items carries per-line image, name, spec, price and quantity, while
 * merchantItems carries only a cover image and name; both may be null.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class OrderListBean {
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String addTime;
            private String autoCancelTime;
            /**
             * finalTotalAmount is a String here but a double in OrderDetailsBean.DataBean, so
             * logic shared between the list and the detail must convert one side.
             */
            private String finalTotalAmount;
            private String id;
            /**
             * items and merchantItems are separate lists of different types; nothing here keeps
             * them in step.
             */
            private List<ItemsBean> items;
            private int merchantId;
            private String merchantImgUrl;
            private List<MerchantItemsBean> merchantItems;
            private String merchantName;
            /**
             * status is an int code paired with statusName text, and no mapping between them is
             * defined here.
             */
            private int status;
            private String statusName;
            private String totalQuantity;
            private int type;

            public String getAddTime() {
                return addTime;
            }

            public String getAutoCancelTime() {
                return autoCancelTime;
            }

            public String getFinalTotalAmount() {
                return finalTotalAmount;
            }

            public String getId() {
                return id;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public String getMerchantImgUrl() {
                return merchantImgUrl;
            }

            public List<MerchantItemsBean> getMerchantItems() {
                return merchantItems;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getTotalQuantity() {
                return totalQuantity;
            }

            public int getType() {
                return type;
            }

            /**
             * ItemsBean has the same fields as OrderDetailsBean's UnDeliverItemsBean except
             * itemCommonId, yet it is a separate type.
             */
            public static class ItemsBean {
                private String coverImgUrl;
                private String itemName;
                private String itemSpecsValue;
                private String price;
                private String quantity;

                public String getCoverImgUrl() {
                    return coverImgUrl;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getItemSpecsValue() {
                    return itemSpecsValue;
                }

                public String getPrice() {
                    return price;
                }

                public String getQuantity() {
                    return quantity;
                }
            }

            /**
             * This MerchantItemsBean has only a cover image and name. OrderDetailsBean's class of
             * the same simple name also has price and quantity, so the two are not
             * interchangeable.
             */
            public static class MerchantItemsBean {
                private String coverImgUrl;
                private String name;

                public String getCoverImgUrl() {
                    return coverImgUrl;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
