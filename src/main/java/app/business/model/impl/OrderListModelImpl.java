/*
 * Performs actions on orders in a list: ordering again, two kinds of cancel, deleting, and
 * changing the shipping address. Every method passes orderId, plus storeId or shipAddress2 where
 * taken, to the matching ApiManager call and replies with a CodeBean. Success is relayed
 * unchanged, and failure passes only errorMsg, dropping isNetWorkError. No order data is loaded or
 * cached here, so the caller has to refresh its list after any action.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IOrderListModel;
import com.zenmeren.retailers.ui.bean.CodeBean;

/**
 * 文件名：OrderListModelImpl <br/>
 * 类的描述： 订单列表
 */
public class OrderListModelImpl implements IOrderListModel {

    /**
     * orderId goes to againOrder unchanged, and the reply is only a CodeBean.
     */
    @Override
    public void againOrder(String orderId, OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().againOrder(orderId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * This cancel also sends a storeId and uses cancelStoreOrder, unlike cancleOrder below. The
     * two requests are not interchangeable.
     */
    @Override
    public void cancelStoreOrder(String orderId, String storeId, OnLoadDatasListener<CodeBean> listener) {
        // orderId and storeId are both Strings passed in that order, so swapping them would still
        // compile.
        ApiManager.getInstance().cancelStoreOrder(orderId, storeId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Sends only orderId to cancelOrder. This is the same request
     * OrderDetailsModelImpl.cancleOrder makes.
     */
    @Override
    public void cancleOrder(String orderId, OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().cancelOrder(orderId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * orderId goes to deleteOrder unchanged. The listener receives only the CodeBean reply.
     */
    @Override
    public void deleteOrder(String orderId, OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().deleteOrder(orderId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Identical to OrderDetailsModelImpl.updateAddress; both call updateAddress with orderId and
     * shipAddress2 in that order.
     */
    @Override
    public void updateAddress(String orderId, String shipAddress2, OnLoadDatasListener<CodeBean> listener) {
        // orderId precedes shipAddress2. Because both are Strings, a swap would compile and send
        // the address as the order id.
        ApiManager.getInstance().updateAddress(orderId, shipAddress2, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }


}
