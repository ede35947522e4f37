/*
 * Fetches statistics data with no inputs and delivers it to the listener as a
 * StatisticsData.DataBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.StatisticsData;

public interface IDateStatisticsModel {
    void getStatisticsInfo(OnLoadDatasListener<StatisticsData.DataBean> listener);
}
