/*
 * Read-only holder of one string, codeImageUrl, which stays null until filled.
 */
package com.zenmeren.retailers.ui.bean;

public class ShareRecordBean {
    public static class DataBean {
        private String codeImageUrl;

        public String getCodeImageUrl() {
            return codeImageUrl;
        }
    }
}
