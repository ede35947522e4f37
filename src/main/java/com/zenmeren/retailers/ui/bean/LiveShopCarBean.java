/*
 * One cart line: item and group ids, name, image, unit price, the quantity in the cart and the
 * available stock. Only quantity has a setter, so it can be changed in place while every other
 * field stays as first written.
 */
package com.zenmeren.retailers.ui.bean;

public class LiveShopCarBean {
    private int groupId;
    private int id;
    private String imgUrl;
    private String name;
    private double price;
    private int quantity;
    private int stock;

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * No bound is applied here, so a quantity above getStock(), zero or negative is stored as
     * given unless the caller checks it.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStock() {
        return stock;
    }
}
