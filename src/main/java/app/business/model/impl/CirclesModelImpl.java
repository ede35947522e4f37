/*
 * Bridges three paged circle-list queries from ApiManager.getInstance() to OnLoadDatasListener
 * callbacks, each delivering CirclesBeans.DataBean. The methods share no state. Each call creates
 * its own anonymous ResponseObserver, which hands the bean straight to the listener on success and
 * passes only the failure code on failure.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrCirclesModel;
import com.zenmeren.retailers.ui.bean.CirclesBeans;

public class CirclesModelImpl implements IFrCirclesModel {
    @Override
    public void getCirclesList(int page, final OnLoadDatasListener<CirclesBeans.DataBean> listener) {
        // page is forwarded unchecked, so zero, negative or out-of-range values reach the request
        // as given.
        ApiManager.getInstance().getCirclesList(page, new ResponseObserver<CirclesBeans.DataBean>() {
            @Override
            public void onSuccess(CirclesBeans.DataBean dataBean) throws Exception {
                // The bean is handed on by reference with no null check, so the listener gets
                // exactly what the observer delivered.
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    /**
     * Same shape as getCirclesList but backed by getMyCirclesList.
     */
    @Override
    public void getMyCirclesList(int page, final OnLoadDatasListener<CirclesBeans.DataBean> listener) {
        ApiManager.getInstance().getMyCirclesList(page, new ResponseObserver<CirclesBeans.DataBean>() {
            @Override
            public void onSuccess(CirclesBeans.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void getMyShareList(final int page, final OnLoadDatasListener<CirclesBeans.DataBean> listener) {
        // The observer captures only the listener, and page is consumed directly by this call.
        ApiManager.getInstance().getMyShareList(page, new ResponseObserver<CirclesBeans.DataBean>() {
            @Override
            public void onSuccess(CirclesBeans.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }
}
