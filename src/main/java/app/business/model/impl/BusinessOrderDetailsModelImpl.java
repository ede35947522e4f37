/*
 * Drives a merchant's actions on one order: loading its details, cancelling it, and two delivery
 * steps. Each is one ApiManager request whose reply goes to the caller's OnLoadDatasListener.
 * Every action except the detail load returns only a CodeBean, so a caller that wants the order's
 * new state must call getBusinessOrderDeatils again afterwards. The class keeps no state and sets
 * no order among the calls, so any sequence of delivery steps is left to the caller or the server.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusinessOrderDetailsModel;
import com.zenmeren.retailers.ui.bean.BusinessOrderDeatilsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class BusinessOrderDetailsModelImpl implements IBusinessOrderDetailsModel {
    @Override
    public void cancelMerchantOrder(String companyId, String orderNo, final OnLoadDatasListener<CodeBean> listener) {
        // Cancelling needs both companyId and orderNo, while the delivery calls take a single
        // orderId. Both are Strings passed in this order, so swapping them would still compile.
        ApiManager.getInstance().cancelMerchantOrder(companyId, orderNo, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                // isNetAvailable is dropped for every action in this class, and the listener sees
                // only desc.
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void deliverOrder(String orderId, final OnLoadDatasListener<CodeBean> listener) {
        // deliverOrder and deliversuccOrder take the same orderId but call different endpoints:
        // deliverOrder and deliverSuccOrder. Keep them apart when editing.
        ApiManager.getInstance().deliverOrder(orderId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void deliversuccOrder(String orderId, final OnLoadDatasListener<CodeBean> listener) {
        // Nothing here checks that a deliverOrder call for the same orderId has succeeded first.
        ApiManager.getInstance().deliverSuccOrder(orderId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void getBusinessOrderDeatils(String customerOrderId, final OnLoadDatasListener<BusinessOrderDeatilsBean.DataBean> listener) {
        // customerOrderId is forwarded unchanged. This is the only method in the class that
        // returns order data.
        ApiManager.getInstance().getBusinessOrderDetails(customerOrderId, new ResponseObserver<BusinessOrderDeatilsBean.DataBean>() {
            @Override
            public void onSuccess(BusinessOrderDeatilsBean.DataBean businessOrderDeatilsBean) throws Exception {
                listener.onSuccess(businessOrderDeatilsBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
