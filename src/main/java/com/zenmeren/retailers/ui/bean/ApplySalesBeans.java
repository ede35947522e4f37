/*
 * Holds an after-sales request: a type, a description, a logistics order id and a list of item
 * entries. Each LogisticsOrderItemDTOListBean carries a cover image, a name, a price and the count
 * that may still go to after-sales. Each one starts with num set to 1 and with its own six-entry
 * list of empty strings.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class ApplySalesBeans {

    /**
     * Kept as text; nothing here limits which values it may take.
     */
    public String afterSalesType;
    public String description;
    public int orderLogisticsId;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    public List<LogisticsOrderItemDTOListBean> logisticsOrderItemDTOList;

    public String getAfterSalesType() {
        return afterSalesType;
    }

    public void setAfterSalesType(String afterSalesType) {
        this.afterSalesType = afterSalesType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrderLogisticsId() {
        return orderLogisticsId;
    }

    public void setOrderLogisticsId(int orderLogisticsId) {
        this.orderLogisticsId = orderLogisticsId;
    }

    public List<LogisticsOrderItemDTOListBean> getLogisticsOrderItemDTOList() {
        return logisticsOrderItemDTOList;
    }

    public void setLogisticsOrderItemDTOList(List<LogisticsOrderItemDTOListBean> logisticsOrderItemDTOList) {
        this.logisticsOrderItemDTOList = logisticsOrderItemDTOList;
    }

    public static class LogisticsOrderItemDTOListBean {

        /**
         * An int, while quantity below is kept as text.
         */
        public int canAfterSaleQuantity;
        public String coverImgUrl;
        public String itemName;
        /**
         * Starts at 1 rather than 0; setNum replaces it with no range check against
         * canAfterSaleQuantity.
         */
        public int num =1;
        public int orderLogisticsItemId;
        public double price;
        /**
         * Text, so it must be parsed before it can be compared with canAfterSaleQuantity.
         */
        public String quantity;
        /**
         * Double-brace initialization builds an anonymous ArrayList subclass for each bean,
         * holding six empty strings, so indexes 0 to 5 can be read or set at once. setItemUrlList
         * replaces the whole list, including its size.
         */
        public List<String> itemUrlList =new ArrayList<String>(){{
            add("");
            add("");
            add("");
            add("");
            add("");
            add("");
        }};

        public int getCanAfterSaleQuantity() {
            return canAfterSaleQuantity;
        }

        public void setCanAfterSaleQuantity(int canAfterSaleQuantity) {
            this.canAfterSaleQuantity = canAfterSaleQuantity;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getOrderLogisticsItemId() {
            return orderLogisticsItemId;
        }

        public void setOrderLogisticsItemId(int orderLogisticsItemId) {
            this.orderLogisticsItemId = orderLogisticsItemId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public List<String> getItemUrlList() {
            return itemUrlList;
        }

        public void setItemUrlList(List<String> itemUrlList) {
            this.itemUrlList = itemUrlList;
        }
    }
}
