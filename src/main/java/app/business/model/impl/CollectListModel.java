/*
 * Loads two paged collection lists from ApiManager and relays each result, or only the failure
 * message, to the caller's listener. The class keeps no state between the two calls.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICollectListModel;
import com.zenmeren.retailers.ui.bean.CollectBean;
import com.zenmeren.retailers.ui.bean.CollectStoreBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class CollectListModel implements ICollectListModel {
    @Override
    public void getCollectList(int page,final OnLoadDatasListener<CollectBean.DataBean> listener) {
        // The listener receives the inner CollectBean.DataBean, and page is forwarded without a
        // range check.
        ApiManager.getInstance().getCollectList(page, new ResponseObserver<CollectBean.DataBean>() {
            @Override
            public void onSuccess(CollectBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void getCollectStoreList(int page, final OnLoadDatasListener<CollectStoreBean> listener) {
        // Unlike getCollectList, this listener receives the whole CollectStoreBean rather than an
        // inner DataBean, so any nested data must be read out by the caller.
        ApiManager.getInstance().getCollectStoreList(page, new ResponseObserver<CollectStoreBean>() {
            @Override
            public void onSuccess(CollectStoreBean collectStoreBean) throws Exception {
                listener.onSuccess(collectStoreBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                // Only msg is passed on, and isNetError is dropped.
                listener.onFailure(msg);
            }
        });
    }
}
