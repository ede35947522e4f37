/*
 * DataBean carries one order's full detail. That includes ids and order number, the add, pay,
 * cancel, auto-cancel and appointment times, amounts, receiver and address, status codes and their
 * names, merchant info, and the ordered items. Items appear in up to three lists. merchantItems
 * has a name and a double price. deliverItems groups shipped items under a courier number and
 * company. unDeliverItems is a separate flat item list. Any of the three may be null or empty.
 * Amounts mix doubles (totalAmount, finalTotalAmount) and strings (logisticsAmount, rebateAmount),
 * so arithmetic across them needs parsing first.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class OrderDetailsBean {
    public static class DataBean {
        private String addTime;
        /**
         * appointmentStatus, status and type are int codes, and statusName carries display text;
         * no mapping from the numbers is defined here.
         */
        private int appointmentStatus;
        private String appointmentTime;
        private String autoCancelTime;
        private String cancelTime;
        /**
         * Each DeliverItems entry groups one courier number and company name over its own item
         * list, so an order with items under two courier numbers yields two entries.
         */
        private List<DeliverItems> deliverItems;
        /**
         * finalTotalAmount and totalAmount are independent doubles; nothing here derives one from
         * the other.
         */
        private double finalTotalAmount;
        private String fullAddress;
        private String id;
        private String logisticsAmount;
        private int merchantId;
        private String merchantImgUrl;
        private List<MerchantItemsBean> merchantItems;
        private String merchantName;
        private String orderNo;
        /**
         * payCountDown is a bare int whose unit is not stated here.
         */
        private int payCountDown;
        private String payTime;
        private String paymentTypeName;
        private String rebateAmount;
        private String rebateScore;
        private String receivePhoneNumber;
        private String receiveUsername;
        private String remark;
        private int status;
        private String statusName;
        private double totalAmount;
        /**
         * totalQuantity and every item quantity are strings. Summing item quantities needs
         * Integer.parseInt on each, e.g. "2" and "3" give 5, while joining the strings would give
         * "23".
         */
        private String totalQuantity;
        private int type;
        private List<UnDeliverItemsBean> unDeliverItems;

        public String getAddTime() {
            return addTime;
        }

        public int getAppointmentStatus() {
            return appointmentStatus;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getAutoCancelTime() {
            return autoCancelTime;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public List<DeliverItems> getDeliverItems() {
            return deliverItems;
        }

        public double getFinalTotalAmount() {
            return finalTotalAmount;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getId() {
            return id;
        }

        public String getLogisticsAmount() {
            return logisticsAmount;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public String getMerchantImgUrl() {
            return merchantImgUrl;
        }

        public List<MerchantItemsBean> getMerchantItems() {
            return merchantItems;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayCountDown() {
            return payCountDown;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public String getRebateScore() {
            return rebateScore;
        }

        public String getReceivePhoneNumber() {
            return receivePhoneNumber;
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

        public String getStatusName() {
            return statusName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public int getType() {
            return type;
        }

        public List<UnDeliverItemsBean> getUnDeliverItems() {
            return unDeliverItems;
        }

        /**
         * One courier shipment, made up of courier number, company name and the items it holds.
         * getItems() may return null.
         */
        public static class DeliverItems {
            private String courierNo;
            private List<Items> items;
            private String logisticsCompanyName;

            public String getCourierNo() {
                return courierNo;
            }

            public List<Items> getItems() {
                return items;
            }

            public String getLogisticsCompanyName() {
                return logisticsCompanyName;
            }

            /**
             * These shipped items have the same fields as UnDeliverItemsBean but are a separate
             * class, so code that shows both lists handles two types.
             */
            public static class Items {
                private String coverImgUrl;
                private String itemCommonId;
                private String itemName;
                private String itemSpecsValue;
                /**
                 * price and quantity are strings, so a line total needs parsing. For example,
                 * "9.90" and "2" give 9.90 × 2 = 19.80, though as doubles the result may carry
                 * rounding noise.
                 */
                private String price;
                private String quantity;

                public String getCoverImgUrl() {
                    return coverImgUrl;
                }

                public String getItemCommonId() {
                    return itemCommonId;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getItemSpecsValue() {
                    return itemSpecsValue;
                }

                public String getPrice() {
                    return price;
                }

                public String getQuantity() {
                    return quantity;
                }
            }
        }

        /**
         * This MerchantItemsBean keeps price as a double but quantity as a string, unlike the
         * shipped and undelivered items, where both are strings.
         */
        public static class MerchantItemsBean {
            private String coverImgUrl;
            private String name;
            private double price;
            private String quantity;

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }
        }

        /**
         * An item in the unDeliverItems list, with the same six string fields as a shipment item.
         */
        public static class UnDeliverItemsBean {
            private String coverImgUrl;
            private String itemCommonId;
            private String itemName;
            private String itemSpecsValue;
            private String price;
            private String quantity;

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public String getItemCommonId() {
                return itemCommonId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemSpecsValue() {
                return itemSpecsValue;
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
