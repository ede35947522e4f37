package com.zenmeren.retailers.ui.bean;

public class merchantServiceOrderBeans {
    public static class DataBean {
        private String activationCode;
        private String currentScore;
        private double discountAmount;

        public String getActivationCode() {
            return activationCode;
        }

        public String getCurrentScore() {
            return currentScore;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }
    }
}
