/*
 * DataBean feeds a merchant's own profile. It holds name, logo, credit level, current amount and
 * coin balance, expiry time, service phone and WeChat, about and settlement agreement texts, a QR
 * code URL, and three notice toggles. Every field is read-only here and stays null or 0 until
 * written directly.
 */
package com.zenmeren.retailers.ui.bean;

public class MerchantMyBean {
    public static class DataBean {
        private String aboutUs;
        /**
         * The three *NoticeEnable values are ints, not booleans; nothing here defines which
         * numbers mean on or off.
         */
        private int accountNoticeEnable;
        private int activityNoticeEnable;
        private String appletQrCodeUrl;
        /**
         * creditLevel is an int here but a String in LiveStoreBean.ListBean, so comparing the two
         * needs a conversion.
         */
        private int creditLevel;
        /**
         * currentAmount and currentCoin are strings; adding them without parsing would join text,
         * e.g. "10" + "5" gives "105".
         */
        private String currentAmount;
        private String currentCoin;
        private String expireTime;
        private String logoImgUrl;
        private String name;
        private int newsNoticeEnable;
        private String serviceTelephone;
        private String serviceWechat;
        private String settlementAgreement;

        public String getAboutUs() {
            return aboutUs;
        }

        public int getAccountNoticeEnable() {
            return accountNoticeEnable;
        }

        public int getActivityNoticeEnable() {
            return activityNoticeEnable;
        }

        public String getAppletQrCodeUrl() {
            return appletQrCodeUrl;
        }

        public int getCreditLevel() {
            return creditLevel;
        }

        public String getCurrentAmount() {
            return currentAmount;
        }

        public String getCurrentCoin() {
            return currentCoin;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getLogoImgUrl() {
            return logoImgUrl;
        }

        public String getName() {
            return name;
        }

        public int getNewsNoticeEnable() {
            return newsNoticeEnable;
        }

        public String getServiceTelephone() {
            return serviceTelephone;
        }

        public String getServiceWechat() {
            return serviceWechat;
        }

        public String getSettlementAgreement() {
            return settlementAgreement;
        }
    }
}
