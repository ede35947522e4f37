/*
 * Holds one reply's data: two decimal values and an integer type. They are readable only through
 * getters, because the fields are private and have no setters.
 */
package com.zenmeren.retailers.ui.bean;

public class ActivationCodeBeans {
    public static class DataBean {
        private double leastAmount;
        private int type;
        private double typeValue;

        public double getLeastAmount() {
            return leastAmount;
        }

        public int getType() {
            return type;
        }

        public double getTypeValue() {
            return typeValue;
        }
    }
}
