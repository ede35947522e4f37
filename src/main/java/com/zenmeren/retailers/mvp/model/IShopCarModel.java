/*
 * Reads the whole cart, deletes one entry by cartId and updates an entry with an int num; both
 * changes report a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ShopcarBean;

public interface IShopCarModel {
    void getShopCarInfo(  OnLoadDatasListener<ShopcarBean.Data> listener);
    void deleteShopCar(String cartId,  OnLoadDatasListener<CodeBean> listener);
    void updateShopCar(String cartId, int num,  OnLoadDatasListener<CodeBean> listener);
}
