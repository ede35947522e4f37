/*
 * Write-only holder for a merchant application: callers fill name, type, contact, address with
 * matching codes, business hours and a list of CertificationList images through setters, and the
 * class offers no getters, so its fields can only be read by means outside this class such as
 * reflection.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class FirstHalfBeans {
    private String businessType;
    private List<CertificationList> certificationList;
    /**
     * Each of province, city and district has its own code field; nothing here keeps a name and
     * its code consistent, so setting city without cityCode leaves the code null.
     */
    private String city;
    private String cityCode;
    private String contactsName;
    private String contactsPhoneNumber;
    private String detail;
    private String district;
    private String districtCode;
    private String endBusinessHours;
    /**
     * Defaults to 0 if setMerchantType is never called, which cannot be told apart from an
     * explicit 0.
     */
    private int merchantType;
    private String name;
    private String province;
    private String provinceCode;
    private String startBusinessHours;

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCertificationList(List<CertificationList> certificationList) {
        this.certificationList = certificationList;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhoneNumber(String contactsPhoneNumber) {
        this.contactsPhoneNumber = contactsPhoneNumber;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setEndBusinessHours(String endBusinessHours) {
        this.endBusinessHours = endBusinessHours;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setStartBusinessHours(String startBusinessHours) {
        this.startBusinessHours = startBusinessHours;
    }

    /**
     * Pairs an image URL with a type String; like its outer class it has setters only.
     */
    public static class CertificationList {
        private String imgUrl;
        private String type;

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
