/*
 * Product list wrapper in which DataBean holds ListBean rows. Most row fields are read-only; only
 * ischeck and stock have setters, so those two are the only row state local code can change.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class ProductListBeans {
    public static class DataBean {
        /**
         * Null when unset, so guard it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String deleteTime;
            private String id;
            private String imgUrl;
            /**
             * False by default; setIscheck changes it, so the row object itself carries its
             * selection for as long as the row lives.
             */
            private boolean ischeck;
            private String name;
            private String price;
            private String remark;
            private String sales;
            /**
             * An int that defaults to 0; setStock stores any value without checking, including a
             * negative one.
             */
            private int stock;
            private String viewName;
            /**
             * viewStatus is an int while viewName is a string, and both are read-only.
             */
            private int viewStatus;

            public String getDeleteTime() {
                return deleteTime;
            }

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public String getSales() {
                return sales;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getViewName() {
                return viewName;
            }

            public int getViewStatus() {
                return viewStatus;
            }
        }
    }
}
