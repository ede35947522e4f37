/*
 * Holds a code and message envelope around one DataBean of store summary figures: name, logo, paid
 * and total order counts, a total amount and a UV count. All accessors are plain reads and writes
 * with no checks.
 */
package com.zenmeren.retailers.ui.bean;

public class WorkbenchBean {

    public int code;
    /**
     * Null until set, so read code and message before touching data.
     */
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        public String logoImgUrl;
        public String name;
        /**
         * paidOrder and totalOrder are separate ints, and nothing here keeps paidOrder at or below
         * totalOrder.
         */
        public int paidOrder;
        /**
         * totalAmount is text while the counts are ints, so it must be parsed before any
         * arithmetic.
         */
        public String totalAmount;
        public int totalOrder;
        public int uv;

        public String getLogoImgUrl() {
            return logoImgUrl;
        }

        public String getName() {
            return name;
        }

        public int getPaidOrder() {
            return paidOrder;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getTotalOrder() {
            return totalOrder;
        }

        public int getUv() {
            return uv;
        }

        public void setLogoImgUrl(String logoImgUrl) {
            this.logoImgUrl = logoImgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaidOrder(int paidOrder) {
            this.paidOrder = paidOrder;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalOrder(int totalOrder) {
            this.totalOrder = totalOrder;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }
    }
}
