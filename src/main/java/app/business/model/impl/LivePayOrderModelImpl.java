/*
 * Submits an order through ApiManager.submitOrder with a SubmitOrderReqBean the caller has already
 * built. It passes the SubmitOrderResultBean, or the failure description, to the caller's
 * listener, and nothing is checked or changed here.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.LivePayOrderModel;
import com.zenmeren.retailers.ui.bean.SubmitOrderReqBean;
import com.zenmeren.retailers.ui.bean.SubmitOrderResultBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class LivePayOrderModelImpl implements LivePayOrderModel {
    @Override
    public void payOrder(SubmitOrderReqBean submitOrderReqBean, final OnLoadDatasListener<SubmitOrderResultBean> listener) {
        // The method is named payOrder but the endpoint it uses is submitOrder, so a search for
        // only one of the two names will miss the other.
        ApiManager.getInstance().submitOrder(submitOrderReqBean, new ResponseObserver<SubmitOrderResultBean>() {
            @Override
            public void onSuccess(SubmitOrderResultBean submitOrderResultBean) throws Exception {
                listener.onSuccess(submitOrderResultBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
