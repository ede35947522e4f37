/*
 * Adapts two date-ranged queries from ApiManager.getInstance() to the OnLoadDatasListener
 * callbacks the model interface exposes. Each method builds its own anonymous ResponseObserver. On
 * success it forwards the decoded DataBean by reference. On failure it forwards only the code, so
 * the listener never sees the boolean flag.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrBalanceModel;
import com.zenmeren.retailers.ui.bean.BalanceDeatilsBean;
import com.zenmeren.retailers.ui.bean.IntegralBean;

public class BalanceModelImpl implements IFrBalanceModel {
    @Override
    public void getBalanceList(String startTime, String endTime,final OnLoadDatasListener<BalanceDeatilsBean.DataBean> listener) {
        // startTime and endTime are passed through as given, with no parsing, format check or null
        // check here.
        ApiManager.getInstance().getBalanceList(startTime,endTime, new ResponseObserver<BalanceDeatilsBean.DataBean>() {
            @Override
            public void onSuccess(BalanceDeatilsBean.DataBean dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // The mandatoryUpdateFlag is dropped here, so a listener that must react to it
                // cannot learn of it through this path.
                listener.onFailure(code);
            }
        });
    }

    /**
     * Served by getJifenList, and the result is delivered as IntegralBean.DataBean.
     */
    @Override
    public void getJifenList(String startTime, String endTime, final OnLoadDatasListener<IntegralBean.DataBean> listener) {
        ApiManager.getInstance().getJifenList(startTime,  endTime, new ResponseObserver<IntegralBean.DataBean>() {
            @Override
            public void onSuccess(IntegralBean.DataBean dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }
}
