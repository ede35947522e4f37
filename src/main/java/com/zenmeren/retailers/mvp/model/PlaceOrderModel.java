/*
 * Declares three order calls that take every input as a String, return nothing and report through
 * a typed listener. One yields PlaceOrderBean.Data, and the other two report
 * PlaceOrderSuccesBean.Data.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.PlaceOrderBean;
import com.zenmeren.retailers.ui.bean.PlaceOrderSuccesBean;

public interface PlaceOrderModel {
    void getPlaceOrder(String productId, String num, String addressId, String remarks, String cardId, String couponId, OnLoadDatasListener<PlaceOrderBean.Data> listener);
    void PlaceOrder(String cartId, String remarks, String cardId, OnLoadDatasListener<PlaceOrderSuccesBean.Data> listener);
    /**
     * The cart variant above needs only a cartId, while this variant takes the product, count,
     * coupon and address ids directly.
     */
    void BuynowPlaceOrder(String productId, String num, String remarks, String userCouponId,String addressId,String shoppingType, OnLoadDatasListener<PlaceOrderSuccesBean.Data> listener);

}
