/*
 * Read-only product detail: name, description, prices, sales, mission values, a picture list and a
 * video URL. Most flags and numbers are held as strings.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class ProductDetailsBeans {
    public static class Data {
        /**
         * A String flag, while isEffect is an int, so the two must be tested differently.
         */
        private String isCollect;
        private int isEffect;
        private String itemDesc;
        private String itemName;
        /**
         * Null, not empty, when unset, so guard it before iterating.
         */
        private List<String> mainPictureList;
        private String maxEarnMission;
        private String maxSelfMission;
        /**
         * Both prices are strings; parse them before comparing, since text order differs from
         * numeric order.
         */
        private String minPrice;
        private String minRetailPrice;
        private String sales;
        private String videoIntroductionUrl;

        public String getIsCollect() {
            return isCollect;
        }

        public int getIsEffect() {
            return isEffect;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public String getItemName() {
            return itemName;
        }

        public List<String> getMainPictureList() {
            return mainPictureList;
        }

        public String getMaxEarnMission() {
            return maxEarnMission;
        }

        public String getMaxSelfMission() {
            return maxSelfMission;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMinRetailPrice() {
            return minRetailPrice;
        }

        public String getSales() {
            return sales;
        }

        public String getVideoIntroductionUrl() {
            return videoIntroductionUrl;
        }
    }
}
