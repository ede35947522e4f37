/*
 * Groups cart items under one merchant, with a name, image and check flag per group and per item,
 * as plain public fields without accessors.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class GroupShopCarBean {
    public boolean ischeck = false;
    public String name;
    public String imageUrl;
    public String merchantId;
    public List<ShopCarBean> list;

    /**
     * Non-static inner class, so creating one needs an enclosing GroupShopCarBean, written
     * outer.new ShopCarBean().
     */
    public  class  ShopCarBean{
        public boolean ischeck = false;
        public String addMemberPrice;
        public String addRetailPrice;
        public String cartId;
        public String itemCommonId;
        public String itemFullSpecs;
        public int currentStock;
        public String name;
        public String coverImageUrl;
        public int quantity;
        public int isSell;
        public String selfScore;
        public String selfMission;
        public double price;
        public String merchantId;
    }
}
