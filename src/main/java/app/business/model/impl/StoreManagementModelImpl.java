/*
 * Reads and updates the merchant's business info through ApiManager.getInstance(), relaying each
 * ResponseObserver result to an OnLoadDatasListener. The read yields BusinessBean.DataBean. The
 * update sends a caller-built string map and yields a CodeBean. Both report failure as the code
 * string alone.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IStoreManagermentModel;
import com.zenmeren.retailers.ui.bean.BusinessBean;
import com.zenmeren.retailers.ui.bean.CodeBean;

import java.util.HashMap;

public class StoreManagementModelImpl implements IStoreManagermentModel {
    @Override
    public void getBusinessInfo(final OnLoadDatasListener<BusinessBean.DataBean> listener) {
        // No caller arguments go with the read, and the bean is forwarded unchecked.
        ApiManager.getInstance().getBusinessInfo(new ResponseObserver<BusinessBean.DataBean>() {
            @Override
            public void onSuccess(BusinessBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    /**
     * The params map reference goes to updateMerchant without a copy. The caller owns which keys
     * are present.
     */
    @Override
    public void updateMerchant(HashMap<String, String> params, final OnLoadDatasListener<CodeBean> listener) {
        // The parameter type is HashMap rather than Map, so callers holding another Map
        // implementation must copy into a HashMap first.
        ApiManager.getInstance().updateMerchant(params, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // Only the code reaches the listener, and the boolean is dropped.
                listener.onFailure(code);
            }
        });
    }
}
