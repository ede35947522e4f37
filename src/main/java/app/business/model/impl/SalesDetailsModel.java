/*
 * Fetches a SalesDeatilsBeans.DataBean for one id from ApiManager and relays it, or only the
 * failure message, to the listener.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ISalesDetailsModel;
import com.zenmeren.retailers.ui.bean.SalesDeatilsBeans;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class SalesDetailsModel implements ISalesDetailsModel {


    @Override
    public void getworkOrderInfo(String id, final OnLoadDatasListener<SalesDeatilsBeans.DataBean> listener) {
        // getworkOrderInfo forwards to getWorkOrderInfo, and id is passed as given with no null or
        // empty check.
        ApiManager.getInstance().getWorkOrderInfo(id, new ResponseObserver<SalesDeatilsBeans.DataBean>() {
            @Override
            public void onSuccess(SalesDeatilsBeans.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

}
