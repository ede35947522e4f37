/*
 * Forwards two list queries, fans by user and type and merchant members by page, from
 * ApiManager.getInstance() to OnLoadDatasListener callbacks. Each method wraps the listener in a
 * fresh ResponseObserver. It passes the bean on success and only the string code on failure.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFansListModel;
import com.zenmeren.retailers.ui.bean.FansBean;
import com.zenmeren.retailers.ui.bean.MerchantMemberBeans;

public class FansListModelImpl implements IFansListModel {
    @Override
    public void getFans(String userId, String type, final OnLoadDatasListener<FansBean.DataBean> listener) {
        // userId and type are sent exactly as given, and empty or null strings are not filtered
        // here.
        ApiManager.getInstance().getFans(userId, type, new ResponseObserver<FansBean.DataBean>() {
            @Override
            public void onSuccess(FansBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void getMerchantMember(int page, final OnLoadDatasListener<MerchantMemberBeans.DataBean> listener) {
        ApiManager.getInstance().getMerchantMember(page, new ResponseObserver<MerchantMemberBeans.DataBean>() {
            @Override
            public void onSuccess(MerchantMemberBeans.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // Only the code survives, and the second callback argument is discarded, as in
                // both methods of this class.
                listener.onFailure(code);
            }
        });
    }
}
