/*
 * Fetches a paged product list by state and business orders, updates stock, changes status,
 * deletes several items in one call and queries withdraw info.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.BusinessOrderBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ProductListBeans;

import java.util.List;

public interface IProductListModel {
    void getProductList(String state,int page, OnLoadDatasListener<ProductListBeans.DataBean>listener);
    /**
     * Passes page and pageSize as strings while lastOrderStatus is an int, and the token is passed
     * explicitly.
     */
    void getBusinessOrderInfo(String token, String page, String pageSize, int lastOrderStatus, OnLoadDatasListener<BusinessOrderBeans.DataBean> listener);
    void Updatemerchantstock(String productId, String stock, OnLoadDatasListener<CodeBean>listener);
    void statusPro(String actionType, String productId, OnLoadDatasListener<CodeBean>listener);
    /**
     * Takes a List of ids in a single call.
     */
    void deleteProCar(String token, List<String> list, OnLoadDatasListener<CodeBean>listener);
    void getwithdrawInfo( String token,  OnLoadDatasListener<CodeBean> listener);
}
