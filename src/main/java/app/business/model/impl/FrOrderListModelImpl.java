package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrOrderListModel;
import com.zenmeren.retailers.ui.bean.OrderListBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

/**
 * Model for the order list. Results reach the caller only through the listener, never as a return
 * value.
 */
public class FrOrderListModelImpl implements IFrOrderListModel {
    @Override
    public void getOrderList(String status, int page, int pageSize, final OnLoadDatasListener<OrderListBean.DataBean> listener) {
        // status, page and pageSize go to getOrderList unchanged. On failure only desc is passed
        // on, and the isNetAvailable flag is dropped.
        ApiManager.getInstance().getOrderList(status, page, pageSize, new ResponseObserver<OrderListBean.DataBean>() {
            @Override
            public void onSuccess(OrderListBean.DataBean dataBeans) throws Exception {
                listener.onSuccess(dataBeans);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
