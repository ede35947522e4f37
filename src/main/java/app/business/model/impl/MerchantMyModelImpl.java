/*
 * Relays the merchant's own info query from ApiManager.getInstance() to an OnLoadDatasListener. It
 * forwards the DataBean on success and only the failure code otherwise.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.FrBusinessMyModel;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;

public class MerchantMyModelImpl implements FrBusinessMyModel {
    @Override
    public void getMerchantMyInfo(final OnLoadDatasListener<MerchantMyBean.DataBean> listener) {
        // The request has no caller-supplied parameters, only the observer.
        ApiManager.getInstance().getMerchantMyInfo(new ResponseObserver<MerchantMyBean.DataBean>() {
            @Override
            public void onSuccess(MerchantMyBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);

            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }
}
