/*
 * Fetches live products, live stores and store types; the product and store lists are paged, and
 * store lists are filtered by a top position id and a type id.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.LiveProductBean;
import com.zenmeren.retailers.ui.bean.LiveStoreBean;

import java.util.List;

public interface IFrLiveModel {
    void handleLiveProduceList(int page,String topTypeId, OnLoadDatasListener<LiveProductBean> listener);
    void handleLiveStoreList(int page,String topPositionId,String typeId, OnLoadDatasListener<LiveStoreBean> listener);
    /**
     * Takes only the top position id, with no page, and delivers a List.
     */
    void handleLiveStoreTypeList(String topPositionId, OnLoadDatasListener<List<IndustryBeans.DataBean>> listener);
}
