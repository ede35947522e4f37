/*
 * Loads one page of fund flow details through ApiManager and passes the FlowDetailsBeans.DataBean
 * reply, or the failure description, to the caller's listener.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.FundDetailsModel;
import com.zenmeren.retailers.ui.bean.FlowDetailsBeans;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class FundDetailsModelImpl implements FundDetailsModel {
    @Override
    public void getFlowDetails(String page, final OnLoadDatasListener<FlowDetailsBeans.DataBean> listener) {
        // page is a String here, not an int as in the other paged calls, and goes to
        // getFlowDetails unchanged.
        ApiManager.getInstance().getFlowDetails(page, new ResponseObserver<FlowDetailsBeans.DataBean>() {
            @Override
            public void onSuccess(FlowDetailsBeans.DataBean flowDetailsBeans) throws Exception {
                listener.onSuccess(flowDetailsBeans);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                // isNetAvailable is dropped here. A caller that pages through results gets the
                // same failure callback for a lost connection as for a rejected request.
                listener.onFailure(desc);
            }
        });
    }
}
