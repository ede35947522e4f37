/*
 * Requests banner data through ApiManager and passes the BannerBean.Data reply, or the failure
 * description, to the caller's listener. No state is held between calls.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBannerModel;
import com.zenmeren.retailers.ui.bean.BannerBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class BannerModelImpl implements IBannerModel{

    @Override
    public void handleBanner(final OnLoadDatasListener<BannerBean.Data> listener) {
        ApiManager.getInstance().getBanner(new ResponseObserver<BannerBean.Data>() {
            @Override
            public void onSuccess(BannerBean.Data data) throws Exception {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                // isNetAvailable is not forwarded, so the listener gets only desc.
                listener.onFailure(desc);
            }
        });
    }
}
