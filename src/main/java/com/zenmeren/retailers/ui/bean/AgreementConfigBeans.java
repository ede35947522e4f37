/*
 * Carries a name and a content string, each null until a reply supplies it.
 */
package com.zenmeren.retailers.ui.bean;

public class AgreementConfigBeans {
    public static class DataBean {
        private String content;
        private String name;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }
    }
}
