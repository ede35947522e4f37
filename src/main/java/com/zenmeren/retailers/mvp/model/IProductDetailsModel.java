/*
 * Adds to the cart, collects and removes a collected product, records and lists shares, and loads
 * detail and SPU info by product id. Each write reports a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.bean.ProductSpuBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ProductDetailsBeans;
import com.zenmeren.retailers.ui.bean.ShareRecordBean;

public interface IProductDetailsModel {
    /**
     * Takes product, sku, spec and store ids, plus int values for number and updateBuy.
     */
    void addShopCar(String productId,String skuId,String specId, String storeId,int number,int updateBuy, OnLoadDatasListener<CodeBean> listener);

    void customerCollect(String productId, OnLoadDatasListener<CodeBean> listener);

    void daleteCollect(String productId,String type, OnLoadDatasListener<CodeBean> listener);



    void ShareRecord( String productId,String type, OnLoadDatasListener<CodeBean> listener);

    /**
     * Pages with page and pageSize strings, and also filters by type and userId.
     */
    void customerShareRecord(String productId, String page, String pageSize, String type,String userId, OnLoadDatasListener<ShareRecordBean.DataBean> listener);

    void getProductDetailsInfo(String productId, OnLoadDatasListener<ProductDetailsBeans.Data> listener);

    void getProductSpuInfo(String productId, OnLoadDatasListener<ProductSpuBeans.Data> listener);
}
