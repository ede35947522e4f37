/*
 * Read-only holder for one order's full details: DataBean carries timestamps, address, amounts,
 * receiver contact, remark, status and type codes, plus a list of ItemsBean lines with cover
 * image, name, price and quantity. All fields are exposed through getters only, and every time and
 * money value is a String.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class BusinessOrderDeatilsBean {
    public static class DataBean {
        /**
         * Each time field (add, after-sale deadline, appointment, cancel, deliver, receive) is a
         * String; any never filled stays null, so display code must check before formatting.
         */
        private String addTime;
        private String afterSaleDeadlineTime;
        private String appointmentTime;
        private String cancelTime;
        private String deliverTime;
        /**
         * finalTotalAmount, totalAmount and logisticsAmount are stored separately as Strings;
         * nothing here derives one from the others, so each getter returns exactly what was
         * stored.
         */
        private String finalTotalAmount;
        private String fullAddress;
        private List<ItemsBean> items;
        private String logisticsAmount;
        private String orderNo;
        private String paymentTypeName;
        private String receivePhoneNumber;
        private String receiveTime;
        private String receiveUsername;
        private String remark;
        private int status;
        private String totalAmount;
        private String totalQuantity;
        private int type;

        public String getAddTime() {
            return addTime;
        }

        public String getAfterSaleDeadlineTime() {
            return afterSaleDeadlineTime;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getFinalTotalAmount() {
            return finalTotalAmount;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getLogisticsAmount() {
            return logisticsAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public String getReceivePhoneNumber() {
            return receivePhoneNumber;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getReceiveUsername() {
            return receiveUsername;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public int getType() {
            return type;
        }

        /**
         * Price and quantity are Strings, so a line total such as price "2.50" times quantity "3"
         * giving 7.50 must be computed by the caller after parsing both.
         */
        public static class ItemsBean {
            private String coverImgUrl;
            private String name;
            private String price;
            private String quantity;

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
