/*
 * Drives an order list screen with three models made in the constructor: FrOrderListModelImpl for
 * paging, OrderDetailsModelImpl for confirmation, and OrderListModelImpl for delete, cancel and
 * reorder. Each public method returns at once when no view is attached, then sends one request and
 * reports the outcome through its own view callback. Only the list load carries data back. The
 * action callbacks carry no payload, except reorder, which echoes the caller's list position.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrOrderListModel;
import com.zenmeren.retailers.mvp.model.IOrderDeatilsModel;
import com.zenmeren.retailers.mvp.view.FragmentLiveOrderView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.OrderListBean;

import app.base.BasePresenter;
import app.business.model.impl.FrOrderListModelImpl;
import app.business.model.impl.OrderDetailsModelImpl;
import app.business.model.impl.OrderListModelImpl;

public class LiveOrderPresenter extends BasePresenter<FragmentLiveOrderView> {
    public IFrOrderListModel orderListModel;
    /**
     * Typed as the concrete OrderListModelImpl rather than an interface, so the methods called on
     * it here are that class's own.
     */
    public OrderListModelImpl orderActionModel;
    public IOrderDeatilsModel orderDetailsModel;

    public LiveOrderPresenter() {
        this.orderListModel = new FrOrderListModelImpl();
        this.orderActionModel = new OrderListModelImpl();
        this.orderDetailsModel = new OrderDetailsModelImpl();
    }

    /**
     * The token, page and payStatus are forwarded to the model as given. The DataBean result goes
     * to getOrderListSuccess.
     */
    public void loadOrderList(String token, int page, int payStatus) {
        if (view == null) return;

        orderListModel.getOrderList(token, page, payStatus, new OnLoadDatasListener<OrderListBean.DataBean>() {
            @Override
            public void onSuccess(OrderListBean.DataBean dataBean) {
                getView().
                        getOrderListSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getOrderListFail();
            }

        });
    }

    /**
     * Uses the details model, not the action model. A failed confirmation produces no view
     * callback, so the view receives nothing when it fails.
     */
    public void confirmOrder(String orderId) {
        if (view == null) return;

        orderDetailsModel.confirmOrder(orderId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().
                        confirmOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public void deleteOrder(String orderId) {
        if (view == null) return;

        orderActionModel.deleteOrder(orderId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().
                        deleteOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().deleteOrderFail();
            }
        });
    }

    /**
     * The model's second argument is fixed by this method, so callers cannot set it. The view
     * learns of the result through cancleOrderSuccess or cancleOrderFail.
     */
    public void cancelStoreOrder(String orderId) {
        if (view == null) return;

        orderActionModel.cancelStoreOrder(orderId, "", new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().
                        cancleOrderSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().cancleOrderFail();
            }
        });
    }

    /**
     * position is final so the anonymous listener can capture it. It comes back unchanged in
     * againOrderSuccess, so reorder(id, 3) ends in againOrderSuccess(3) and the view can update
     * the row it started from.
     */
    public void reorder(String orderId, final int position) {
        if(this.view == null) return;

        orderActionModel.againOrder(orderId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().againOrderSuccess(position);
            }

            @Override
            public void onFailure(String msg) {
                getView().againOrderFail();
            }
        });
    }
}
