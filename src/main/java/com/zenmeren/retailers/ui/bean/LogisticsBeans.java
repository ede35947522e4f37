/*
 * Request body that links an order id to a shipment. The constructor stores the order id and a
 * Logistics object, and that object's company id and tracking number are set through its own
 * setters. The outer object keeps the same reference, so setting values on Logistics after
 * construction still changes this body.
 */
package com.zenmeren.retailers.ui.bean;

public class LogisticsBeans {
    private String orderId;
    private Logistics logistics;

    public LogisticsBeans(String orderId, Logistics logistics) {
        this.orderId = orderId;
        this.logistics = logistics;
    }

    public static class Logistics {
        private String logisticCompanyId;
        private String logisticsNo;

        public void setLogisticCompanyId(String logisticCompanyId) {
            this.logisticCompanyId = logisticCompanyId;
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }
    }
}
