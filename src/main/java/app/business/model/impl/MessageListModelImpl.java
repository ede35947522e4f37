/*
 * Relays two paged message queries, customer and notice, from ApiManager.getInstance() to
 * OnLoadDatasListener callbacks. Both deliver CustomerMessageBean.DataBean, so one listener type
 * serves either list. Neither method keeps state, and each call gets its own observer.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrMessageListModel;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;

public class MessageListModelImpl implements IFrMessageListModel {
    @Override
    public void getCustomerMessage(int page, final OnLoadDatasListener<CustomerMessageBean.DataBean> listener) {
        // page is sent as given, and pagination bounds are not checked here.
        ApiManager.getInstance().getCustomerMessage(page, new ResponseObserver<CustomerMessageBean.DataBean>() {
            @Override
            public void onSuccess(CustomerMessageBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    /**
     * Same shape as getCustomerMessage but backed by getNoticeMessage.
     */
    @Override
    public void getNoticeMessage(int page, final OnLoadDatasListener<CustomerMessageBean.DataBean> listener) {
        ApiManager.getInstance().getNoticeMessage(page, new ResponseObserver<CustomerMessageBean.DataBean>() {
            @Override
            public void onSuccess(CustomerMessageBean.DataBean dataBean) throws Exception {
                // The bean is passed by reference, unchecked for null.
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // As in getCustomerMessage, the boolean is dropped and only the code reaches the
                // listener.
                listener.onFailure(code);
            }
        });
    }
}
