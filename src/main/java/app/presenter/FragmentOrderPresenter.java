/*
 * Loads a page of orders for a customer through the order list model and hands the result, or a
 * bare failure signal, to the order fragment's view.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrOrderListModel;
import com.zenmeren.retailers.mvp.view.FragmentOrderView;
import com.zenmeren.retailers.ui.bean.OrderListBean;

import app.base.BasePresenter;
import app.business.model.impl.FrOrderListModelImpl;

public class FragmentOrderPresenter extends BasePresenter<FragmentOrderView> {
    public IFrOrderListModel orderListModel = new FrOrderListModelImpl();

    /**
     * The customer id and the current and size paging values are forwarded unchanged; no range
     * check is made here.
     */
    public void loadOrderList(String customerId, int current, int size){
        if (view == null){
            return;
        }
        orderListModel.getOrderList(customerId, current, size, new OnLoadDatasListener<OrderListBean.DataBean>() {
            @Override
            public void onSuccess(OrderListBean.DataBean orderListBeans) {
                getView().getOrderListSuccess(orderListBeans);
            }

            @Override
            public void onFailure(String msg) {
                getView().getOrderListFail();
            }
        });
    }

}
