/*
 * DataBean is a merchant item as read back. It has groups, pictures, description, price, stock,
 * category id and name, and the delivery, store service and replenishment flags. Its field names
 * match the write-only MerchantItemBeans, so values read here can be passed to that class's
 * setters one by one, with stock going through setStok.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class MerchantitemBean {
    public static class DataBean {
        /**
         * groupList holds plain strings, while groupsList holds GroupsListBean objects that each
         * carry a name. They are separate lists, and nothing keeps their lengths or order aligned.
         */
        private List<String> groupList;
        private List<GroupsListBean> groupsList;
        private int haveDeliveryServices;
        private int haveStoreService;
        /**
         * isStockReplenished, haveDeliveryServices and haveStoreService are int flags whose values
         * are not defined here.
         */
        private int isStockReplenished;
        private String itemDesc;
        private List<String> mainPictureList;
        private String name;
        private String price;
        private String stock;
        private String thirdCategoryId;
        private String thirdCategoryName;

        public List<String> getGroupList() {
            return groupList;
        }

        public List<GroupsListBean> getGroupsList() {
            return groupsList;
        }

        public int getHaveDeliveryServices() {
            return haveDeliveryServices;
        }

        public int getHaveStoreService() {
            return haveStoreService;
        }

        public int getIsStockReplenished() {
            return isStockReplenished;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public List<String> getMainPictureList() {
            return mainPictureList;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }

        public String getThirdCategoryId() {
            return thirdCategoryId;
        }

        public String getThirdCategoryName() {
            return thirdCategoryName;
        }

        public static class GroupsListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
