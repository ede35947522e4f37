/*
 * Runs order actions for a store order details view. Loading and confirming go through an
 * IOrderDeatilsModel, while delete, cancel and reorder go through an OrderListModelImpl; both are
 * built in the constructor. Every method returns when no view is attached and reports the outcome
 * by view callback without passing on the failure message. confirmOrder's failure path does
 * nothing.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.OrderDetailsModelImpl;
import app.business.model.impl.OrderListModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IOrderDeatilsModel;
import com.zenmeren.retailers.mvp.view.IStoreOrderDetailsView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;

public class StoreOrderDetailsPresenter extends BasePresenter<IStoreOrderDetailsView> {
    public IOrderDeatilsModel orderDetailsModel;
    public OrderListModelImpl orderOperationModel;
    public StoreOrderDetailsPresenter(){
        orderDetailsModel = new OrderDetailsModelImpl();
        orderOperationModel = new OrderListModelImpl();
    }
    /**
     * Passes the order id to getOrderDeatils and hands the details bean to the view, or reports
     * failure.
     */
    public void loadOrderDetails(String orderId) {
        if (view == null){
            return;
        }
        orderDetailsModel.getOrderDeatils(orderId, new OnLoadDatasListener<OrderDetailsBean.DataBean>() {
            @Override
            public void onSuccess(OrderDetailsBean.DataBean bean) {
                getView().getOrderDeatilsSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getOrderDeatilsFail();
            }
        });
    }

    /**
     * Only success reaches the view; a failed confirm triggers no view callback.
     */
    public void confirmOrder(String orderID) {
        if (view == null) {
            return;
        }
        orderDetailsModel.confirmOrder(orderID, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                getView().confirmOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Deletes through the order list model. Neither callback receives the response bean or the
     * message.
     */
    public void deleteOrder(String orderID) {
        if (view == null) {
            return;
        }
        orderOperationModel.deleteOrder(orderID, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                getView().deleteOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().deleteOrderFail();
            }
        });
    }

    /**
     * Cancels through the model's cancleOrder and maps each result to the matching view callback.
     */
    public void cancelOrder(String orderID) {
        if (view == null) {
            return;
        }
        orderOperationModel.cancleOrder(orderID, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                getView().cancleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().cancleOrderFail();
            }
        });
    }

    /**
     * Sends the order id to the model's againOrder and calls againOrderSuccess when it succeeds.
     */
    public void reorder(String orderID) {
        if (view == null) {
            return;
        }
        orderOperationModel.againOrder(orderID, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                getView().againOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().deleteOrderFail();
            }
        });
    }
}
