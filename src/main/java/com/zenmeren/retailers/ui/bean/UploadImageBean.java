/*
 * Read-only holder of one string, absoluteUrl, which stays null until filled.
 */
package com.zenmeren.retailers.ui.bean;

public class UploadImageBean {
    public static class DataBean {
        private String absoluteUrl;

        public String getAbsoluteUrl() {
            return absoluteUrl;
        }
    }
}
