/*
 * Read-only holder for an order list: DataBean holds ListBean orders, each carrying amounts, buyer
 * nickname, status, quantity and a nested list of ItemsBean with cover image and name. Only read
 * has a setter, so it is the one field callers can change after the object is built.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class BusinessOrderBeans {
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String finalTotalAmount;
            private String id;
            private List<ItemsBean> items;
            private String nickName;
            private int read;
            private int status;
            private String totalQuantity;

            public String getFinalTotalAmount() {
                return finalTotalAmount;
            }

            public String getId() {
                return id;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public String getNickName() {
                return nickName;
            }

            public int getRead() {
                return read;
            }

            /**
             * Lets a caller change the read marker of an order already held in memory; the change
             * touches only this object and nothing else in the list.
             */
            public void setRead(int read) {
                this.read = read;
            }

            public int getStatus() {
                return status;
            }

            public String getTotalQuantity() {
                return totalQuantity;
            }

            public static class ItemsBean {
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
