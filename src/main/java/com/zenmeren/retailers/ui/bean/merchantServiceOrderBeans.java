/*
 * Read-only holder of an activation code and two doubles; as binary floating-point values, the
 * doubles should be formatted to fixed decimals before being shown.
 */
package com.zenmeren.retailers.ui.bean;

public class merchantServiceOrderBeans {
    public static class DataBean {
        private String activationCode;
        private double currentScore;
        private double discountAmount;

        public String getActivationCode() {
            return activationCode;
        }

        public double getCurrentScore() {
            return currentScore;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }
    }
}
