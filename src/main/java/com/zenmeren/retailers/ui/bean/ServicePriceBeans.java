/*
 * Holds a code and message envelope around a list of price options. Each DataBean pairs an id with
 * a period and two prices. All fields are public, with plain accessors and no validation.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class ServicePriceBeans {

    public int code;
    public String message;
    /**
     * Null until set, which is not the same as an empty list.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both prices are doubles, so binary rounding applies. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, which matters when totals are shown or compared.
         */
        public double firstPrice;
        public int id;
        /**
         * The period is split into a unit code and a count, and no code here defines the units or
         * checks either value.
         */
        public int periodUnitType;
        public int periodValue;
        public double price;


        public double getFirstPrice() {
            return firstPrice;
        }

        public int getId() {
            return id;
        }

        public int getPeriodUnitType() {
            return periodUnitType;
        }

        public int getPeriodValue() {
            return periodValue;
        }

        public double getPrice() {
            return price;
        }

        public void setFirstPrice(double firstPrice) {
            this.firstPrice = firstPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPeriodUnitType(int periodUnitType) {
            this.periodUnitType = periodUnitType;
        }

        public void setPeriodValue(int periodValue) {
            this.periodValue = periodValue;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
