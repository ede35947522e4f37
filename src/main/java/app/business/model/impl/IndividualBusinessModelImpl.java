/*
 * Sends one secondHalfMaterial request built from six Strings supplied by the caller. It passes
 * the SecondHalfMaterialBeans.DataBean reply, or only the failure description, to the caller's
 * listener, and keeps no state.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IIndividualBusinessModel;
import com.zenmeren.retailers.ui.bean.SecondHalfMaterialBeans;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class IndividualBusinessModelImpl implements IIndividualBusinessModel {
    @Override
    public void secondHalfMaterial(String merchantId, String parentId, String applyReason,
                                   String level, String remarks, String source,
                                   final OnLoadDatasListener<SecondHalfMaterialBeans.DataBean> listener) {
        // Six Strings are forwarded positionally to secondHalfMaterial. Swapping two of them
        // compiles but sends the wrong fields.
        ApiManager.getInstance().secondHalfMaterial(merchantId, parentId, applyReason, level, remarks, source, new ResponseObserver<SecondHalfMaterialBeans.DataBean>() {
            @Override
            public void onSuccess(SecondHalfMaterialBeans.DataBean secondHalfMaterialBeans) throws Exception {
                // The reply is handed on unchanged and none of its fields are checked here, so any
                // inspection of its contents is left to the caller.
                listener.onSuccess(secondHalfMaterialBeans);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
