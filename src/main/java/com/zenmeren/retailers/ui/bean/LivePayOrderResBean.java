/*
 * Serializable holder for an order summary: merchant details, receiver and address, business
 * hours, money totals and a list of ItemsBean lines with image, name, price and quantity, all read
 * through getters only.
 */
package com.zenmeren.retailers.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and ItemsBean implement Serializable and every other field is a String, number
 * or List, so the whole object serializes as long as the List instance itself is serializable.
 */
public class LivePayOrderResBean implements Serializable {
    private String addressId;
    private String endBusinessHours;
    /**
     * Money here is double, unlike the String amounts of the other order holders, so sums like 0.1
     * + 0.2 give 0.30000000000000004 and need rounding before display.
     */
    private double finalTotalAmount;
    private double freight;
    private String fullAddress;
    private List<ItemsBean> items;
    private int merchantId;
    private String merchantLogoImgUrl;
    private String merchantName;
    private String phoneNumber;
    private String receiver;
    private String startBusinessHours;
    private double totalAmount;
    /**
     * totalQuantity stays a String while item prices are double, so summing price times quantity
     * per line requires parsing quantity first.
     */
    private String totalQuantity;
    private int type;

    public String getAddressId() {
        return addressId;
    }

    public String getEndBusinessHours() {
        return endBusinessHours;
    }

    public double getFinalTotalAmount() {
        return finalTotalAmount;
    }

    public double getFreight() {
        return freight;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantLogoImgUrl() {
        return merchantLogoImgUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getStartBusinessHours() {
        return startBusinessHours;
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

    public static class ItemsBean implements Serializable {
        private String imgUrl;
        private String name;
        private double price;
        private String quantity;

        public String getImgUrl() {
            return imgUrl;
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
}
