/*
 * Read-only holder for one item group: a String id, a name and an int number that is 0 if never
 * filled.
 */
package com.zenmeren.retailers.ui.bean;

public class ItemGroupBeans {
    public static class DataBean {
        private String id;
        private String name;
        private int number;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }
    }
}
