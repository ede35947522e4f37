/*
 * Models a cart response whose data holds cart lines and a customer list, using public fields and
 * no accessors.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class ShopcarBean {
    public int code;
    public String message;
    public Data data;


    /**
     * Data and ShopCartList are inner classes, not static ones. Each Data instance needs an
     * enclosing ShopcarBean, and each ShopCartList needs an enclosing Data.
     */
    public class Data {
        public List<ShopCartList> shopCartList;
        public List<GroupShopCarBean> customerList;

        public class ShopCartList {
            public String cartId;
            public String coverImageUrl;
            public String isCheck;
            public int isSell;
            public String itemCommonId;
            public String itemFullSpecs;
            public String merchantId;
            public String name;
            public double price;
            public String quantity;
            public String addMemberPrice;
            public String addRetailPrice;
        }
    }

}
