/*
 * Adapts two ApiManager requests, the app version lookup and the operation bottom tab lookup, to
 * OnLoadDatasListener callbacks. Each method builds an anonymous ResponseObserver that passes a
 * success payload on unchanged and reduces a failure to its description text. The class keeps no
 * fields, so the two calls share no state and may be made in any order.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAboutUsModel;
import com.zenmeren.retailers.ui.bean.AppVersionBean;
import com.zenmeren.retailers.ui.bean.OperationBottomTabBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class AboutUsModelImpl implements IAboutUsModel {
    @Override
    public void appVersion(final OnLoadDatasListener<AppVersionBean.DataBean> listener) {
        ApiManager.getInstance().getAppVersion(new ResponseObserver<AppVersionBean.DataBean>() {
            @Override
            public void onSuccess(AppVersionBean.DataBean appVersionBean) throws Exception {
                // The payload goes to the listener as received. Nothing here checks it or changes
                // it.
                listener.onSuccess(appVersionBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                // Only desc reaches the listener. isNetAvailable is not passed on, so the caller
                // gets the same onFailure call whether or not the network was reachable.
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void operationBottomTabInfo(final OnLoadDatasListener<OperationBottomTabBean.DataBean> listener) {
        ApiManager.getInstance().getOperationBottomTabInfo(new ResponseObserver<OperationBottomTabBean.DataBean>() {
            @Override
            public void onSuccess(OperationBottomTabBean.DataBean operationBottomTabBean) throws Exception {
                listener.onSuccess(operationBottomTabBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
