/*
 * Holder for a paged, three-level list of items: DataBean holds ListBean merchants and a page
 * count, each merchant holds LogisticsBean shipments with a courier number and id, and each
 * shipment holds ItemsBean entries. Only the innermost ItemsBean is Serializable and has setters,
 * for its check flag and its shipment id.
 */
package com.zenmeren.retailers.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CanSaleBeans {
    public static class DataBean {
        private List<ListBean> list;
        /**
         * Number of pages as an int; 0 if never filled.
         */
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {
            private List<LogisticsBean> logistics;
            private String merchantImgUrl;
            private String merchantName;

            public List<LogisticsBean> getLogistics() {
                return logistics;
            }

            public String getMerchantImgUrl() {
                return merchantImgUrl;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public static class LogisticsBean {
                private String courierNo;
                private int id;
                private List<ItemsBean> items;

                public String getCourierNo() {
                    return courierNo;
                }

                public int getId() {
                    return id;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                /**
                 * Serializable on its own, so an ItemsBean can go through Java serialization by
                 * itself while its enclosing beans cannot; this works because all its fields are
                 * primitives or Strings.
                 */
                public static class ItemsBean implements Serializable {
                    private int canAfterSaleQuantity;
                    private String coverImgUrl;
                    private int id;
                    /**
                     * Mutable selection flag, false by default; ticking two of three items through
                     * setIscheck leaves exactly those two returning true from getIscheck().
                     */
                    private boolean ischeck;
                    private String itemName;
                    private int orderLogisticsId;
                    private double price;

                    public int getCanAfterSaleQuantity() {
                        return canAfterSaleQuantity;
                    }

                    public String getCoverImgUrl() {
                        return coverImgUrl;
                    }

                    public int getId() {
                        return id;
                    }

                    public boolean getIscheck() {
                        return ischeck;
                    }

                    public void setIscheck(boolean ischeck) {
                        this.ischeck = ischeck;
                    }

                    public String getItemName() {
                        return itemName;
                    }

                    public int getOrderLogisticsId() {
                        return orderLogisticsId;
                    }

                    /**
                     * Settable so a caller can store a shipment id on the item itself, such as the
                     * id of the LogisticsBean it came from; nothing here fills it automatically.
                     */
                    public void setOrderLogisticsId(int orderLogisticsId) {
                        this.orderLogisticsId = orderLogisticsId;
                    }

                    public double getPrice() {
                        return price;
                    }
                }
            }
        }
    }
}
