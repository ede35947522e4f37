/*
 * Holder for one industry entry, a code and a name, both readable and settable, so callers can
 * build entries themselves as well as read them.
 */
package com.zenmeren.retailers.ui.bean;

public class IndustryBeans {
    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
