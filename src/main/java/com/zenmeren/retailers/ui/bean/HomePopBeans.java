/*
 * Holds a response code, message and one Data record of string fields; Data is non-static, so it
 * needs an enclosing HomePopBeans instance.
 */
package com.zenmeren.retailers.ui.bean;

public class HomePopBeans {

    public int code;
    public Data data;

    public class Data {
        public String id;
        public String type;
        public String imgUrl;
        public String activityValue;
        public String activityAttribute;
        public String value;
        public String attribute;
    }

    public String message;
}
