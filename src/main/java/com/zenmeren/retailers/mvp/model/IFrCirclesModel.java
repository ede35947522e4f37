/*
 * Fetches three page-numbered lists that all deliver CirclesBeans.DataBean, so the same listener
 * type fits every one of them.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CirclesBeans;

public interface IFrCirclesModel {
    void getCirclesList(int page, OnLoadDatasListener<CirclesBeans.DataBean> listener);
    void getMyShareList(int page, OnLoadDatasListener<CirclesBeans.DataBean> listener);
    void getMyCirclesList(int page, OnLoadDatasListener<CirclesBeans.DataBean> listener);
}
