/*
 * Sends order requests through ApiManager. getPlaceOrder fetches a PlaceOrderBean.Data, PlaceOrder
 * submits with a productIds String, and BuynowPlaceOrder submits with the same six arguments as
 * getPlaceOrder. The two submit methods share the PlaceOrderSuccesBean.Data result type. Each
 * relays the payload unchanged and reduces a failure to its message.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.PlaceOrderModel;
import com.zenmeren.retailers.ui.bean.PlaceOrderBean;
import com.zenmeren.retailers.ui.bean.PlaceOrderSuccesBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class OrderPlacementModel implements PlaceOrderModel {

    @Override
    public void getPlaceOrder(String productId, String skuId, String num, String addressId, String shippingCompanyId, String userId, final OnLoadDatasListener<PlaceOrderBean.Data> listener) {
        // Six String arguments, num included, go out in this order. A swap between any two still
        // compiles, and num is neither parsed nor checked here.
        ApiManager.getInstance().getPlaceOrder(productId, skuId, num, addressId, shippingCompanyId, userId, new ResponseObserver<PlaceOrderBean.Data>() {
            @Override
            public void onSuccess(PlaceOrderBean.Data data) throws Exception {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void PlaceOrder(String productIds, String addressId, String shippingCompanyId, final OnLoadDatasListener<PlaceOrderSuccesBean.Data> listener) {
        // productIds travels as one String, and this method neither splits nor joins it. It
        // forwards to the lower-case placeOrder.
        ApiManager.getInstance().placeOrder(productIds, addressId, shippingCompanyId, new ResponseObserver<PlaceOrderSuccesBean.Data>() {
            @Override
            public void onSuccess(PlaceOrderSuccesBean.Data data) throws Exception {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void BuynowPlaceOrder(String productId, String skuId, String num, String addressId, String shippingCompanyId, String userId, final OnLoadDatasListener<PlaceOrderSuccesBean.Data> listener) {
        // This uses the same argument list and order as getPlaceOrder, but it is routed to
        // buyNowPlaceOrder and answered with PlaceOrderSuccesBean.Data, so a mix-up between the
        // two still compiles.
        ApiManager.getInstance().buyNowPlaceOrder(productId, skuId, num, addressId, shippingCompanyId, userId, new ResponseObserver<PlaceOrderSuccesBean.Data>() {
            @Override
            public void onSuccess(PlaceOrderSuccesBean.Data data) throws Exception {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }
}
