/*
 * Fetches paged MainListBean.DataBean lists from ApiManager, filtered either by two category
 * values or by the fuller home-list set of brand, three category values and a keyword. Each method
 * relays the payload unchanged on success and only the message on failure.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IClassListModel;
import com.zenmeren.retailers.ui.bean.MainListBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class ClassListModel implements IClassListModel {

    @Override
    public void handleClassList(String c2, String c3, int page, final OnLoadDatasListener<MainListBean.DataBean> listener) {
        // page is the third argument here but the first in handleHomeList, so the two calls cannot
        // share one argument order. This goes to getClassListList, a name that differs from the
        // method's own.
        ApiManager.getInstance().getClassListList(c2, c3, page, new ResponseObserver<MainListBean.DataBean>() {
            @Override
            public void onSuccess(MainListBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                // isNetError does not reach the listener, so every failure looks alike to the
                // caller.
                listener.onFailure(msg);
            }
        });
    }

    /**
     * Six arguments, five of them Strings, go out in this order to getHomeList. A swap among
     * brandId, c1, c2, c3 or keyWord still compiles.
     */
    @Override
    public void handleHomeList(int page, String brandId, String c1, String c2, String c3, String keyWord, final OnLoadDatasListener<MainListBean.DataBean> listener) {
        ApiManager.getInstance().getHomeList(page, brandId,c1,c2,c3,keyWord, new ResponseObserver<MainListBean.DataBean>() {
            @Override
            public void onSuccess(MainListBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }
}
