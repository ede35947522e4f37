/*
 * Body describing a merchant item. Name, description, price, stock and category id are strings;
 * picture and group lists are string lists; delivery service, store service and stock
 * replenishment are int flags. It has setters only, so its content can be read back just by direct
 * field access.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class MerchantItemBeans {
    private List<String> groupList;
    private int haveDeliveryServices;
    private int haveStoreService;
    private String id;
    private int isStockReplenished;
    private String itemDesc;
    private List<String> mainPictureList;
    private String name;
    private String price;
    private String stock;
    private String thirdCategoryId;

    /**
     * setStok is the only method that assigns stock; it takes a string, so no numeric check
     * happens here.
     */
    public void setStok(String stock) {
        this.stock = stock;
    }

    /**
     * Both list setters store the caller's list reference, so later changes to that list also show
     * up in this body.
     */
    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }

    public void setHaveDeliveryServices(int haveDeliveryServices) {
        this.haveDeliveryServices = haveDeliveryServices;
    }

    public void setHaveStoreService(int haveStoreService) {
        this.haveStoreService = haveStoreService;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsStockReplenished(int isStockReplenished) {
        this.isStockReplenished = isStockReplenished;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setMainPictureList(List<String> mainPictureList) {
        this.mainPictureList = mainPictureList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setThirdCategoryId(String thirdCategoryId) {
        this.thirdCategoryId = thirdCategoryId;
    }
}
