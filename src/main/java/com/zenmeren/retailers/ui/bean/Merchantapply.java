/*
 * DataBean holds the full content of a merchant application form. It covers business type,
 * identity type, merchant type, shop name and contact person with phone. The address is province,
 * city and district names, each with a code, plus a detail line. It also has opening hours as
 * start and end strings, identity card image URLs for the legal representative and the manager,
 * and a list of certification images. Every getter returns null or 0 until the fields are written
 * directly.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class Merchantapply {
    public static class DataBean {
        private String businessType;
        /**
         * Each certification is wrapped in a CertificationListBean that holds only imgUrl. To
         * collect the URLs, iterate this list, which may be null, and call getImgUrl() on each
         * entry.
         */
        private List<CertificationListBean> certificationList;
        private String city;
        /**
         * Each region name and its code are separate fields; nothing here keeps a name and its
         * code consistent.
         */
        private String cityCode;
        private String contactsName;
        private String contactsPhoneNumber;
        private String detail;
        private String district;
        private String districtCode;
        /**
         * Opening hours are plain strings; no format is checked, and nothing requires the end to
         * come after the start.
         */
        private String endBusinessHours;
        private String identityType;
        private String legalRepresentativeIdentityCardBackImgUrl;
        private String legalRepresentativeIdentityCardFrontImgUrl;
        private String managerIdentityCardBackImgUrl;
        private String managerIdentityCardFrontImgUrl;
        private String managerIdentityCardWithCustomerImgUrl;
        /**
         * merchantType is an int while businessType and identityType are strings, so the three
         * types are compared in different ways.
         */
        private int merchantType;
        private String name;
        private String province;
        private String provinceCode;
        private String startBusinessHours;

        public String getBusinessType() {
            return businessType;
        }

        public List<CertificationListBean> getCertificationList() {
            return certificationList;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsPhoneNumber() {
            return contactsPhoneNumber;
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

        public String getIdentityType() {
            return identityType;
        }

        public String getLegalRepresentativeIdentityCardBackImgUrl() {
            return legalRepresentativeIdentityCardBackImgUrl;
        }

        public String getLegalRepresentativeIdentityCardFrontImgUrl() {
            return legalRepresentativeIdentityCardFrontImgUrl;
        }

        public String getManagerIdentityCardBackImgUrl() {
            return managerIdentityCardBackImgUrl;
        }

        public String getManagerIdentityCardFrontImgUrl() {
            return managerIdentityCardFrontImgUrl;
        }

        public String getManagerIdentityCardWithCustomerImgUrl() {
            return managerIdentityCardWithCustomerImgUrl;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getName() {
            return name;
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

        /**
         * A wrapper around a single certification image URL.
         */
        public static class CertificationListBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
