/*
 * Read-only profile data: personal string fields, an unread count, an account summary and a level,
 * with each nested object in its own static class. Nothing here assigns the fields, so each stays
 * null or 0 until filled from outside.
 */
package com.zenmeren.retailers.ui.bean;

public class PersonalBean {
    public static class DataBean {
        /**
         * Null when never filled, so check it before calling the nested getters.
         */
        private CustomerAccountVOBean customerAccountVO;
        /**
         * Follows the same null rule as customerAccountVO.
         */
        private CustomerLevelVOBean customerLevelVO;
        private String gender;
        private String headImgUrl;
        private String invitationCode;
        /**
         * A String rather than a boolean, so compare its text instead of treating it as a flag.
         */
        private String isBoundWechat;
        private String motto;
        private String nickName;
        private String parentInvitationCode;
        private String phoneNumber;
        private String qrCodeContent;
        private String tip;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int unReadMessageNum;

        public CustomerAccountVOBean getCustomerAccountVO() {
            return customerAccountVO;
        }

        public CustomerLevelVOBean getCustomerLevelVO() {
            return customerLevelVO;
        }

        public String getGender() {
            return gender;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getIsBoundWechat() {
            return isBoundWechat;
        }

        public String getMotto() {
            return motto;
        }

        public String getNickName() {
            return nickName;
        }

        public String getParentInvitationCode() {
            return parentInvitationCode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getQrCodeContent() {
            return qrCodeContent;
        }

        public String getTip() {
            return tip;
        }

        public int getUnReadMessageNum() {
            return unReadMessageNum;
        }

        /**
         * All six amounts and scores are strings, including the current, recorded and total pairs.
         * Parse them before adding or comparing them, because text order differs from numeric
         * order: "9" sorts after "10".
         */
        public static class CustomerAccountVOBean {
            private String currentAmount;
            private String currentScore;
            private String recordedAmount;
            private String recordedScore;
            private String totalAmount;
            private String totalScore;

            public String getCurrentAmount() {
                return currentAmount;
            }

            public String getCurrentScore() {
                return currentScore;
            }

            public String getRecordedAmount() {
                return recordedAmount;
            }

            public String getRecordedScore() {
                return recordedScore;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getTotalScore() {
                return totalScore;
            }
        }

        /**
         * Holds only the level's name.
         */
        public static class CustomerLevelVOBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
