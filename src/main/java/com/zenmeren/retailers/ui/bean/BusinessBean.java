/*
 * Read-only holder for a shop's profile: DataBean exposes announcement, contact phone, logo URL,
 * name, business-hour bounds and three int status or type codes through getters, with no setters
 * or constructor.
 */
package com.zenmeren.retailers.ui.bean;

public class BusinessBean {
    public static class DataBean {
        private String announcement;
        private int autoBusinessStatus;
        private String contactsPhoneNumber;
        private int deliveryStatus;
        private int deliveryType;
        /**
         * Business hours are two separate Strings, start and end; nothing here parses them or
         * checks their order, so a caller comparing them must do it itself.
         */
        private String endBusinessHours;
        private String logoImgUrl;
        private String name;
        private String startBusinessHours;

        public String getAnnouncement() {
            return announcement;
        }

        public int getAutoBusinessStatus() {
            return autoBusinessStatus;
        }

        public String getContactsPhoneNumber() {
            return contactsPhoneNumber;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public String getEndBusinessHours() {
            return endBusinessHours;
        }

        public String getLogoImgUrl() {
            return logoImgUrl;
        }

        public String getName() {
            return name;
        }

        public String getStartBusinessHours() {
            return startBusinessHours;
        }
    }
}
