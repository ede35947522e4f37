/*
 * DataBean pairs a logistics company id with its display name; both are strings that stay null
 * until the fields are written directly.
 */
package com.zenmeren.retailers.ui.bean;

public class LogisticsBean {
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
