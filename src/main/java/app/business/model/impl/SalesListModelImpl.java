/*
 * Backs the sales screens with a logistics list, a paged sales list and a call that sends an order
 * id with two logistics strings. Each is relayed from ApiManager.getInstance() to an
 * OnLoadDatasListener. The two reads deliver their beans unchanged, and logisticsInfo delivers a
 * CodeBean. All three report failure as the code string alone.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ISalesListModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.SalesBean;

import java.util.List;

public class SalesListModelImpl implements ISalesListModel {
    @Override
    public void getLogisticsList(final OnLoadDatasListener<List<LogisticsBean.DataBean>> listener) {
        // No arguments go with this request, and the list comes back whole, empty or not, with no
        // filtering here.
        ApiManager.getInstance().getLogisticsList(new ResponseObserver<List<LogisticsBean.DataBean>>() {
            @Override
            public void onSuccess(List<LogisticsBean.DataBean> dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void getSalesList(int page,final OnLoadDatasListener<SalesBean.DataBean> listener) {
        // page is forwarded unchecked, so the caller owns paging bounds.
        ApiManager.getInstance().getSalesList(page, new ResponseObserver<SalesBean.DataBean>() {
            @Override
            public void onSuccess(SalesBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    /**
     * This one writes rather than reads. The three strings go to logisticsInfo in the same
     * order, and the reply arrives as a CodeBean.
     */
    @Override
    public void logisticsInfo(String orderId, String logisticsCompany, String logisticsNo, final OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().logisticsInfo( orderId,  logisticsCompany,  logisticsNo, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }
            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // A CodeBean is delivered only on success, so on failure the listener gets only
                // the code and no bean.
                listener.onFailure(code);
            }
        });
    }
}
