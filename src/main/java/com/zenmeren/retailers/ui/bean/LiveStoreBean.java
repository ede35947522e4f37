/*
 * Holds a list of stores, each with id, name, logo, business type name, credit level text, a
 * distance text and an onBusiness value. Fields are never assigned here, so getList() and every
 * row getter return null or 0 until the fields are written directly.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class LiveStoreBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String businessTypeName;
        private String creditLevel;
        private String distanceDesc;
        private int id;
        private String logoImgUrl;
        private String name;
        /**
         * onBusiness is a bare int rather than a boolean; nothing here defines its values.
         */
        private int onBusiness;

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public String getCreditLevel() {
            return creditLevel;
        }

        public String getDistanceDesc() {
            return distanceDesc;
        }

        public int getId() {
            return id;
        }

        public String getLogoImgUrl() {
            return logoImgUrl;
        }

        public String getName() {
            return name;
        }

        public int getOnBusiness() {
            return onBusiness;
        }
    }
}
