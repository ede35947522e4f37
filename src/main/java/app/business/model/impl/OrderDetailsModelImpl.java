/*
 * Sends the actions on a single order to ApiManager: loading its details, cancelling, confirming
 * and changing the shipping address. Each method takes the orderId, passes it and any other
 * argument on unchanged, and relays the result or errorMsg to the listener. Only getOrderDeatils
 * returns the order itself; the other three reply with a CodeBean. A caller that wants current
 * details after an action has to call getOrderDeatils again.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IOrderDeatilsModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;

/**
 * 文件名：OrderDetailsModelImpl <br/>
 * 类的描述： 订单详情
 */
public class OrderDetailsModelImpl implements IOrderDeatilsModel {

    /**
     * Calls cancelOrder with only the orderId and no store id. This is the same request
     * OrderListModelImpl.cancleOrder makes.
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
     * orderId goes to confirmOrder unchanged; the reply is only a CodeBean.
     */
    @Override
    public void confirmOrder(String orderId, OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().confirmOrder(orderId, new ResponseObserver<CodeBean>() {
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
     * The OrderDetailsBean.DataBean is relayed as received. Nothing here checks that it matches
     * the requested orderId.
     */
    @Override
    public void getOrderDeatils(String orderId, OnLoadDatasListener<OrderDetailsBean.DataBean> listener) {
        ApiManager.getInstance().getOrderDetails(orderId, new ResponseObserver<OrderDetailsBean.DataBean>() {
            @Override
            public void onSuccess(OrderDetailsBean.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Uses the same updateAddress request as OrderListModelImpl.updateAddress. shipAddress2 is
     * sent unchanged, with no empty check.
     */
    @Override
    public void updateAddress(String orderId, String shipAddress2, OnLoadDatasListener<CodeBean> listener) {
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
