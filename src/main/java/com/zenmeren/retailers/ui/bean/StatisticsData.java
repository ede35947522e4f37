/*
 * Holds a code and message envelope around dashboard figures. DataBean keeps three series of date
 * and value points, for orders, UV and amount, plus today and total summaries stored as strings.
 * The three point classes have identical fields and accessors but are separate types, so a list of
 * one cannot be assigned to the field of another. Fields are public and the accessors do no
 * checks.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class StatisticsData {
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The series lists are null until set, and each element is one date with one float value.
         * Nothing here orders the points or makes the three series share the same dates.
         */
        public List<OrderStatisticsBean> orderStatistics;
        public List<UvStatisticsBean> uvStatistics;
        public List<AmountStatisticsBean> amountStatistics;
        /**
         * The summaries are strings even for counts such as todayOrder, so arithmetic or charting
         * needs them parsed, whereas the series values are already floats.
         */
        public String todayAmount;
        public String totalAmount;
        public String todayOrder;
        public String todayUv;
        public String totalOrder;
        public String totalUv;

        public List<OrderStatisticsBean> getOrderStatistics() {
            return orderStatistics;
        }

        public List<UvStatisticsBean> getUvStatistics() {
            return uvStatistics;
        }

        public List<AmountStatisticsBean> getAmountStatistics() {
            return amountStatistics;
        }

        public String getTodayAmount() {
            return todayAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTodayOrder() {
            return todayOrder;
        }

        public String getTodayUv() {
            return todayUv;
        }

        public String getTotalOrder() {
            return totalOrder;
        }

        public String getTotalUv() {
            return totalUv;
        }

        public void setOrderStatistics(List<OrderStatisticsBean> orderStatistics) {
            this.orderStatistics = orderStatistics;
        }

        public void setUvStatistics(List<UvStatisticsBean> uvStatistics) {
            this.uvStatistics = uvStatistics;
        }

        public void setAmountStatistics(List<AmountStatisticsBean> amountStatistics) {
            this.amountStatistics = amountStatistics;
        }

        public void setTodayAmount(String todayAmount) {
            this.todayAmount = todayAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTodayOrder(String todayOrder) {
            this.todayOrder = todayOrder;
        }

        public void setTodayUv(String todayUv) {
            this.todayUv = todayUv;
        }

        public void setTotalOrder(String totalOrder) {
            this.totalOrder = totalOrder;
        }

        public void setTotalUv(String totalUv) {
            this.totalUv = totalUv;
        }

        /**
         * Series point for orders. Its value is a float, which holds whole counts exactly only up
         * to 16,777,216; above that, neighbouring integers round to the same value.
         */
        public static class OrderStatisticsBean {
            /**
             * The date is free text, and no format is enforced here.
             */
            public String date;
            public float value;

            public String getDate() {
                return date;
            }

            public float getValue() {
                return value;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }

        /**
         * Series point for UV, with the same shape and float limits as the order point.
         */
        public static class UvStatisticsBean {
            public String date;
            public float value;

            public String getDate() {
                return date;
            }

            public float getValue() {
                return value;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }

        /**
         * Series point for amounts. A float keeps about seven significant digits, so 12345.67f is
         * stored as 12345.669921875, which shows when formatting with many decimals.
         */
        public static class AmountStatisticsBean {
            public String date;
            public float value;

            public String getDate() {
                return date;
            }

            public float getValue() {
                return value;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setValue(float value) {
                this.value = value;
            }
        }
    }
}
