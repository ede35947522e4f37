/*
 * Holds a list of nearby products, each pairing a product's name, image and price with its
 * merchant's id, name and logo and a ready-made distance text. No constructor or setter assigns
 * any field, so every getter returns null or 0 until the fields are written directly. That
 * includes getList(), which callers must null-check before iterating.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class LiveProductBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String distanceDesc;
        private String imgUrl;
        private int merchantId;
        private String merchantLogoImgUrl;
        private String merchantName;
        private String name;
        /**
         * price is a double, so values such as 0.1 are not exact and should be formatted before
         * display.
         */
        private double price;

        public String getDistanceDesc() {
            return distanceDesc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public String getMerchantLogoImgUrl() {
            return merchantLogoImgUrl;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
