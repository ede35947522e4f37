/*
 * Fetches a single StatisticsData.DataBean from ApiManager with no arguments and relays it, or
 * only the failure message, to the listener.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IDateStatisticsModel;
import com.zenmeren.retailers.ui.bean.StatisticsData;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class DateStatisticsModel implements IDateStatisticsModel {

    @Override
    public void getStatisticsInfo(final OnLoadDatasListener<StatisticsData.DataBean> listener) {

        // No page, date or filter is supplied from this layer; the request is made exactly as
        // ApiManager builds it.
        ApiManager.getInstance().getStatisticsInfo(new ResponseObserver<StatisticsData.DataBean>() {

            @Override
            public void onSuccess(StatisticsData.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });

    }

}
