package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class OrderBodyBean {
    private String sourceId;
    private String sourceType;
    private String type;
    private String quantity;
    private String remark;
    private List<String> ids;
    private String customerAddressId;
    private String token;

    /**
     * Body of item settlement: the product or cart source, the order type ("1" cart, "2" buy now),
     * the quantity and the cart / SKU ids.
     */
    public OrderBodyBean(String sourceId, String sourceType, String type, String quantity, String remark, List<String> ids) {
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.type = type;
        this.quantity = quantity;
        this.remark = remark;
        this.ids = ids;
    }

    /**
     * Body of placing an order from the cart: the address, the cart ids and the settlement token.
     */
    public OrderBodyBean(String customerAddressId, List<String> ids, String token) {
        this.customerAddressId = customerAddressId;
        this.ids = ids;
        this.token = token;
    }
}
