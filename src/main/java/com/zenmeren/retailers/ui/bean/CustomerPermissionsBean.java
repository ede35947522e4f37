/*
 * Holds one response made of a status code, a message and a data object with a customer's profile
 * and level figures, plus two lists of entries that each carry a title, description, icon, jump
 * type, jump URL and level id. The types only store values: fields are public and the getters and
 * setters read and write those same fields, with no validation, copying or derived values. Unset
 * ints stay 0 and unset references stay null, so callers must null-check data and both lists
 * before use.
 */
package com.zenmeren.retailers.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The three nested types are static, so each can be created on its own without an enclosing
 * CustomerPermissionsBean.
 */
public class CustomerPermissionsBean {

    /**
     * A primitive int, so a missing code and a real code of 0 read the same.
     */
    public int code;
    /**
     * Inside this class DataBean names the nested CustomerPermissionsBean.DataBean, which hides
     * the top-level DataBean of the same package; code elsewhere must write
     * CustomerPermissionsBean.DataBean.
     */
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Nothing here relates currentExperience, level and threshold to each other, so any
         * progress figure, such as currentExperience 300 of threshold 500 giving 60 percent, must
         * be computed and range-checked by the caller, including a threshold of 0.
         */
        public int currentExperience;
        public String headImgUrl;
        public int level;
        public String mainImgUrl;
        public String name;
        public String nextNameLogo;
        public String nickName;
        public String ruleContent;
        public int threshold;
        public String vip;
        /**
         * The two lists use element types with identical fields, but only
         * CustomerPermissionsConfigVOListBean implements Serializable, so only the second list's
         * elements can go through Java serialization.
         */
        public List<CustomerPermissionsConfigJumpVOListBean> customerPermissionsConfigJumpVOList;
        public List<CustomerPermissionsConfigVOListBean> customerPermissionsConfigVOList;

        public int getCurrentExperience() {
            return currentExperience;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getLevel() {
            return level;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public String getName() {
            return name;
        }

        public String getNextNameLogo() {
            return nextNameLogo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRuleContent() {
            return ruleContent;
        }

        public int getThreshold() {
            return threshold;
        }

        public String getVip() {
            return vip;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean; null when unset.
         */
        public List<CustomerPermissionsConfigJumpVOListBean> getCustomerPermissionsConfigJumpVOList() {
            return customerPermissionsConfigJumpVOList;
        }

        public List<CustomerPermissionsConfigVOListBean> getCustomerPermissionsConfigVOList() {
            return customerPermissionsConfigVOList;
        }

        public void setCurrentExperience(int currentExperience) {
            this.currentExperience = currentExperience;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNextNameLogo(String nextNameLogo) {
            this.nextNameLogo = nextNameLogo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRuleContent(String ruleContent) {
            this.ruleContent = ruleContent;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public void setCustomerPermissionsConfigJumpVOList(List<CustomerPermissionsConfigJumpVOListBean> customerPermissionsConfigJumpVOList) {
            this.customerPermissionsConfigJumpVOList = customerPermissionsConfigJumpVOList;
        }

        public void setCustomerPermissionsConfigVOList(List<CustomerPermissionsConfigVOListBean> customerPermissionsConfigVOList) {
            this.customerPermissionsConfigVOList = customerPermissionsConfigVOList;
        }

        /**
         * Matches CustomerPermissionsConfigVOListBean field for field but does not implement
         * Serializable.
         */
        public static class CustomerPermissionsConfigJumpVOListBean {

            public String contentDesc;
            public String iconUrl;
            public int jumpType;
            public String jumpUrl;
            /**
             * Declared as Object, so its runtime type is whatever was assigned; check it with
             * instanceof before casting.
             */
            public Object levelId;
            public String title;

            public String getContentDesc() {
                return contentDesc;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public Object getLevelId() {
                return levelId;
            }

            public String getTitle() {
                return title;
            }

            public void setContentDesc(String contentDesc) {
                this.contentDesc = contentDesc;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setLevelId(Object levelId) {
                this.levelId = levelId;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * No serialVersionUID is declared, so the JVM computes the version id from the class
         * structure, and adding or renaming a field changes it.
         */
        public static class CustomerPermissionsConfigVOListBean implements Serializable {

            public String contentDesc;
            public String iconUrl;
            public int jumpType;
            public String jumpUrl;
            /**
             * Serializing an instance succeeds only if the value held here is null or itself
             * serializable; otherwise writeObject throws NotSerializableException.
             */
            public Object levelId;
            public String title;

            public String getContentDesc() {
                return contentDesc;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public Object getLevelId() {
                return levelId;
            }

            public String getTitle() {
                return title;
            }

            public void setContentDesc(String contentDesc) {
                this.contentDesc = contentDesc;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setLevelId(Object levelId) {
                this.levelId = levelId;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
