/*
 * Public fields matching three of OrderPayDetailsBean's: autoCancelTime, id and type.
 */
package com.zenmeren.retailers.ui.bean;

public class PlaceOrderSuccesBean {
    public static class Data {
        public String autoCancelTime;
        public String id;
        public String type;
    }
}
