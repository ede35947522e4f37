/*
 * Holds a response whose data is a list of entries, each made of four strings: an icon URL, a jump
 * value, a label identifier and a title. The accessors only read or write the public fields, so a
 * missing list or string stays null.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class CustomerBean {

    public int code;
    public String message;
    /**
     * Null when unset, and getData returns this same reference, so a caller iterating it must
     * check for null first.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String iconUrl;
        /**
         * Kept as plain text; nothing here parses, checks or follows the jump value.
         */
        public String jump;
        public String labelIdentifier;
        public String title;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getJump() {
            return jump;
        }

        public String getLabelIdentifier() {
            return labelIdentifier;
        }

        public String getTitle() {
            return title;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }

        public void setLabelIdentifier(String labelIdentifier) {
            this.labelIdentifier = labelIdentifier;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
