/*
 * Holds a response with a status code, a message and a list of address entries, each entry a Data
 * object with plain fields and matching getters and setters. Data's code is separate from the
 * outer code. The default flag has two accessor pairs, getDefaultAddress and getIsDefault, and
 * both read and write the one defaultAddress field.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class AddressBean {

    public int code;
    public String message;
    /**
     * Stays null if never set; getData returns this list itself, so changes made through it change
     * the bean.
     */
    public List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so each Data instance created in Java code needs an enclosing
     * AddressBean, e.g. outer.new Data().
     */
    public class Data {

        public String city;
        public int code;
        public int customerId;
        /**
         * Kept as text, not a boolean; both accessor pairs below use this field.
         */
        public String defaultAddress;
        public String detailedAddress;
        public String district;
        /**
         * Held as text, while the entry's own code is an int.
         */
        public String districtCode;
        /**
         * Unset int fields such as id and customerId read as 0.
         */
        public int id;
        public String label;
        public String phoneNumber;
        public String province;
        public String receiver;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getDefaultAddress() {
            return defaultAddress;
        }

        public void setDefaultAddress(String defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Reads the same field as getDefaultAddress: after setIsDefault("1"), getDefaultAddress
         * also returns "1".
         */
        public String getIsDefault() {
            return defaultAddress;
        }

        public void setIsDefault(String isDefault) {
            this.defaultAddress = isDefault;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }
    }
}
