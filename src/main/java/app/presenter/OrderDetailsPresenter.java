/*
 * Handles actions on a single order: loading its details, changing its delivery address,
 * cancelling it and confirming it, each through the same order-details model. Every method skips
 * the request when no view is attached and reports the outcome through separate success and
 * failure callbacks. Only the address change closes the loading dialog on both outcomes. The
 * CodeBean results are dropped, so the view sees only success or failure.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.OrderDetailsModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IOrderDeatilsModel;
import com.zenmeren.retailers.mvp.view.IOrderDetailsView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;

public class OrderDetailsPresenter extends BasePresenter<IOrderDetailsView> {
    public IOrderDeatilsModel orderDetailsModel;

    public OrderDetailsPresenter() {
        orderDetailsModel = new OrderDetailsModelImpl();
    }


    /**
     * 修改订单地址
     */
    public void updateAddress(String orderId, String receiverId) {
        if (view == null)
            return;
        // receiverId is the address to switch to. The dialog is closed before either result is
        // reported, so the view's handlers do not need to close it.
        orderDetailsModel.updateAddress(orderId, receiverId, new OnLoadDatasListener<CodeBean>() {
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
    /**
     * 获取订单
     */
    public void loadOrderDetails(String orderId) {
        if (view == null)
            return;
        // The only method here that passes data back: the order details bean goes to
        // getOrderDeatilsSuccess.
        orderDetailsModel.getOrderDeatils(orderId, new OnLoadDatasListener<OrderDetailsBean.DataBean>() {
            @Override
            public void onSuccess(OrderDetailsBean.DataBean orderDetailsBean) {
                getView().getOrderDeatilsSuccess(orderDetailsBean);
            }

            @Override
            public void onFailure(String code) {
                getView().getOrderDeatilsFail();
            }
        });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        if (view == null)
            return;
        // Calls the model's cancleOrder; neither outcome closes the loading dialog.
        orderDetailsModel.cancleOrder(orderId, new OnLoadDatasListener<CodeBean>() {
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

        // Neither outcome closes the loading dialog here either.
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
}
