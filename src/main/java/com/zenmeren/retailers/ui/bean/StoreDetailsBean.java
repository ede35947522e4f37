/*
 * Holds the details of one store as a flat set of public fields: identity, address parts with
 * their codes, a contact phone, business hours, images, an announcement and several int status
 * values. Each accessor only reads or writes its field, with no validation and no derived values.
 * fullAddress is stored as given and is not rebuilt from province, city, district and detail.
 */
package com.zenmeren.retailers.ui.bean;

public class StoreDetailsBean {

    public String announcement;
    public String backgroundImgUrl;
    public String city;
    public String cityCode;
    public String contactsPhoneNumber;
    /**
     * creditLevel, deliveryStatus, isCollected and onBusiness are int codes. Nothing here limits
     * their range, and any of them reads 0 when unset.
     */
    public int creditLevel;
    public int deliveryStatus;
    public String detail;
    public String district;
    public String districtCode;
    /**
     * Business hours are two separate strings. No code here parses them or checks that the start
     * comes before the end, so any open-now check has to parse both first.
     */
    public String endBusinessHours;
    public String fullAddress;
    /**
     * The store id is an int, so it defaults to 0 when never set.
     */
    public int id;
    public int isCollected;
    public String logoImgUrl;
    public String name;
    public int onBusiness;
    public String province;
    /**
     * Each place name has a matching code string, and the setters update one without the other.
     * Changing a province, city or district therefore means setting both the name and its code.
     */
    public String provinceCode;
    public String startBusinessHours;

    public String getAnnouncement() {
        return announcement;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getContactsPhoneNumber() {
        return contactsPhoneNumber;
    }

    public int getCreditLevel() {
        return creditLevel;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDetail() {
        return detail;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getEndBusinessHours() {
        return endBusinessHours;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public int getId() {
        return id;
    }

    public int getIsCollected() {
        return isCollected;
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

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getStartBusinessHours() {
        return startBusinessHours;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setContactsPhoneNumber(String contactsPhoneNumber) {
        this.contactsPhoneNumber = contactsPhoneNumber;
    }

    public void setCreditLevel(int creditLevel) {
        this.creditLevel = creditLevel;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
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

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnBusiness(int onBusiness) {
        this.onBusiness = onBusiness;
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
}
