/*
 * Marks and unmarks a store, loads store info and typed products, and manages a live-store cart by
 * store id and type, including paying for it. liveStorePayOrder alone returns a
 * LivePayOrderResBean, and the other writes report only a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.LiveShopCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreDetailsProductBean;
import com.zenmeren.retailers.ui.bean.MarkStoreBean;
import com.zenmeren.retailers.ui.bean.StoreDetailsBean;

import java.util.List;

public interface IStoreDetailsModel {
    void markStore( MarkStoreBean markStoreBean,OnLoadDatasListener<CodeBean> listener);
    /**
     * Takes the store id as a String, although the other store calls use an int storeId.
     */
    void markDeleteStore(String storeId,OnLoadDatasListener<CodeBean> listener);
    void getStoreInfo( int storeId,OnLoadDatasListener<StoreDetailsBean> listener);
    void getLiveStoreShopCar(int storeId, int type, OnLoadDatasListener<List<LiveShopCarBean>> listener);
    void updateLiveStoreSelect(LiveStoreCarBean body, OnLoadDatasListener<CodeBean> listener);
    /**
     * Takes no store id, so the caller does not scope it to one store.
     */
    void deleteInvalidStore( OnLoadDatasListener<CodeBean> listener);
    void clearLiveStoreCar(int storeId, int type, OnLoadDatasListener<CodeBean> listener);
    void liveStorePayOrder(int storeId, int type, OnLoadDatasListener<LivePayOrderResBean> listener);
    void getStoreDetailsTypeProductInfo(int storeId, int typeId, OnLoadDatasListener<List<LiveStoreDetailsProductBean>> listener);
}
