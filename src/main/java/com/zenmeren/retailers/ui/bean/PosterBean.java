/*
 * Read-only image entry: an imgUrl plus two attribute/value string pairs, a plain pair and an
 * activity pair. It has the same five fields as ProductNoteBean's BannerBean, so code that handles
 * one can be mirrored for the other.
 */
package com.zenmeren.retailers.ui.bean;

public class PosterBean {
    public static class DataBean {
        private String activityAttribute;
        private String activityValue;
        private String attribute;
        private String imgUrl;
        private String value;

        public String getActivityAttribute() {
            return activityAttribute;
        }

        public String getActivityValue() {
            return activityValue;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getValue() {
            return value;
        }
    }
}
