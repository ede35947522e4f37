/*
 * Loads statistics data through a date statistics model created once in the constructor, and
 * forwards the result to a DataStatisticsView: loadStatisticsInfo passes the data bean to the view
 * on success and signals failure without any details.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.DateStatisticsModel;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IDateStatisticsModel;
import com.zenmeren.retailers.mvp.view.DataStatisticsView;
import com.zenmeren.retailers.ui.bean.StatisticsData;

public class DataStatisticsPresenter extends BasePresenter<DataStatisticsView> {
    public IDateStatisticsModel dateStatisticsModel;
    public DataStatisticsPresenter(){
        dateStatisticsModel = new DateStatisticsModel();
    }

    /**
     * Does nothing when no view is attached. The model's failure message is dropped, so the view
     * only learns that loading failed.
     */
    public void loadStatisticsInfo() {
        if (view == null) {
            return;
        }
        dateStatisticsModel.getStatisticsInfo(new OnLoadDatasListener<StatisticsData.DataBean>() {
            @Override
            public void onSuccess(StatisticsData.DataBean dataBean) {
                getView().getStatisticsInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getStatisticsInfoFail();
            }
        });
    }

}
