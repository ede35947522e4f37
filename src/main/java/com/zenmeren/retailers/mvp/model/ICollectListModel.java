/*
 * Fetches two collection lists by page number; both methods return void, so each result reaches
 * the caller only through the given listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CollectBean;
import com.zenmeren.retailers.ui.bean.CollectStoreBean;

public interface ICollectListModel {
    void getCollectList(int page, OnLoadDatasListener<CollectBean.DataBean> listener);

    void getCollectStoreList(int page, OnLoadDatasListener<CollectStoreBean> listener);
}
