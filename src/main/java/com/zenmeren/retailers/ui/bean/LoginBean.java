/*
 * Data holds a login result in public string fields: ids, invitation codes, profile data, phone
 * number, token and the flags isLogin, isBoundWechat and isRelatedPhoneNumber. Because those flags
 * are strings, callers compare text rather than test booleans.
 */
package com.zenmeren.retailers.ui.bean;

public class LoginBean {
    public static class Data {
        public String customerThirdId;
        public String headImgUrl;
        public String id;
        public String invitationCode;
        public String isBoundWechat;
        public String isLogin;
        public String isRelatedPhoneNumber;
        public String nickName;
        public String parentId;
        public String parentInvitationCode;
        public String phoneNumber;
        public String token;
    }
}
