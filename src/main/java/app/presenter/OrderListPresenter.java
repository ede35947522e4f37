/*
 * Performs actions on orders from the list screen: cancel, confirm, delete and change address,
 * each keyed by order id. Confirming goes through the order-details model, while the other three
 * go through the order-list model. Each result is reported only as success or failure on the view,
 * and the CodeBean content is dropped.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.OrderDetailsModelImpl;
import app.business.model.impl.OrderListModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IOrderDeatilsModel;
import com.zenmeren.retailers.mvp.model.IOrderListModel;
import com.zenmeren.retailers.mvp.view.IOrderListView;
import com.zenmeren.retailers.ui.bean.CodeBean;

public class OrderListPresenter extends BasePresenter<IOrderListView> {
    /**
     * Used here only by confirmOrder.
     */
    public IOrderDeatilsModel orderDetailsModel;
    public IOrderListModel orderListModel;

    public OrderListPresenter() {
        orderDetailsModel = new OrderDetailsModelImpl();
        orderListModel = new OrderListModelImpl();
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        if (view == null)
            return;
        // Same cancel action as OrderDetailsPresenter.cancelOrder, but through the list model's
        // cancleOrder.
        orderListModel.cancleOrder(orderId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().cancleOrderSuccess();
            }

            @Override
            public void onFailure(String code) {
                getView().cancleOrderFail();
            }
        });
    }
    /**
     * 确认订单
     */
    public void confirmOrder(String orderId) {
        if (view == null)
            return;
        // Confirmation reuses the details model, so this path shares its request with
        // OrderDetailsPresenter.confirmOrder.
        orderDetailsModel.confirmOrder(orderId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().confirmOrderSuccess();
            }
            @Override
            public void onFailure(String code) {
                getView().confirmOrderFail();
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderId) {
        if (view == null)
            return;

        // Deletion is reported without data; removing the order from the displayed list is left to
        // the view.
        orderListModel.deleteOrder(orderId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().deleteOrderSuccess();
            }

            @Override
            public void onFailure(String code) {
                getView().deleteOrderFail();
            }
        });
    }
    /**
     * 修改订单地址
     */
    public void updateAddress(String orderId, String receiverId) {
        if (view == null)
            return;
        // As on the details screen, the loading dialog is closed before either outcome is
        // reported.
        orderListModel.updateAddress(orderId, receiverId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().cancelLoadDialog();
                getView().updateAddressSuccess();
            }

            @Override
            public void onFailure(String code) {
                getView().cancelLoadDialog();
                getView().updateAddressFail();
            }
        });
    }
}
