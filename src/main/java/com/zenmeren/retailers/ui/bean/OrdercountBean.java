/*
 * Three order counts, all held as strings that callers must parse.
 */
package com.zenmeren.retailers.ui.bean;

public class OrdercountBean {
    public static class Data {
        public String unDeliverOrderNum;
        public String unPayOrderNum;
        public String unReceiveOrderNum;
    }
}
