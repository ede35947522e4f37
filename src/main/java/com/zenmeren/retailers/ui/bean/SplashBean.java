/*
 * Holds a code and message envelope around one DataBean with an id, a name, two image URLs and two
 * attribute and value pairs. Every field is public and every accessor is a plain read or write, so
 * the getters add nothing over direct field access.
 */
package com.zenmeren.retailers.ui.bean;

public class SplashBean {

    public int code;
    /**
     * Null until set, while code and message can still be read when no data object was supplied.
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
         * activityAttribute with activityValue form one pair, and attribute with value form
         * another. They are stored only as separate strings, and nothing links or validates them.
         */
        public String activityAttribute;
        public String activityValue;
        public String attribute;
        /**
         * Both image addresses are plain strings, and nothing here checks their format or whether
         * they are empty.
         */
        public String bottomImgUrl;
        public int id;
        public String name;
        public String topImgUrl;
        public String value;

        public String getActivityAttribute() {
            return activityAttribute;
        }

        public String getActivityValue() {
            return activityValue;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getBottomImgUrl() {
            return bottomImgUrl;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTopImgUrl() {
            return topImgUrl;
        }

        public String getValue() {
            return value;
        }

        public void setActivityAttribute(String activityAttribute) {
            this.activityAttribute = activityAttribute;
        }

        public void setActivityValue(String activityValue) {
            this.activityValue = activityValue;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public void setBottomImgUrl(String bottomImgUrl) {
            this.bottomImgUrl = bottomImgUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTopImgUrl(String topImgUrl) {
            this.topImgUrl = topImgUrl;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
