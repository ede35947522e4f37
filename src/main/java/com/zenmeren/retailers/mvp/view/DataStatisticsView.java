/*
 * Receives one StatisticsData.DataBean on success; the fail callback takes no argument, so no
 * failure detail reaches the view.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.StatisticsData;

public interface DataStatisticsView extends IBaseMvpView {
    void getStatisticsInfoSuccess(StatisticsData.DataBean bean);
    void getStatisticsInfoFail();
}
