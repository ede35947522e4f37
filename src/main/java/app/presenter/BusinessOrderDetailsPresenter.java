/*
 * Drives an order-details screen: each public method checks that a view is attached, asks the
 * model for one operation on an order id, and routes the answer to a matching success or failure
 * method on the view. One model, created in the constructor, serves all four requests. The
 * presenter keeps no state between calls, so the requests may be made in any order. Failure
 * messages from the model are dropped, so the view learns only that a call failed.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusinessOrderDetailsModel;
import com.zenmeren.retailers.mvp.view.IBusinessOrderDetailsView;
import com.zenmeren.retailers.ui.bean.BusinessOrderDeatilsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;

import app.base.BasePresenter;
import app.business.model.impl.BusinessOrderDetailsModelImpl;

public class BusinessOrderDetailsPresenter extends BasePresenter<IBusinessOrderDetailsView> {

    /**
     * Public and assignable after construction, so another IBusinessOrderDetailsModel can be put
     * in its place; each method reads the field at the moment it is called.
     */
    public IBusinessOrderDetailsModel model;

    public BusinessOrderDetailsPresenter(){
        model = new BusinessOrderDetailsModelImpl();
    }

    public void loadBusinessOrderDetails(String orderId){

        // With no view attached the request is never sent, so neither callback fires.
        if (view == null){
            return;
        }

        model.getBusinessOrderDeatils(orderId, new OnLoadDatasListener<BusinessOrderDeatilsBean.DataBean>() {
            @Override
            public void onSuccess(BusinessOrderDeatilsBean.DataBean dataBean) {
                getView().getBusinessOrderDeatilsSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getBusinessOrderDeatilsFail();
            }
        });
    }

    public void cancelOrder(String orderId, String cancelReason){

        if (view == null){
            return;
        }

        // The cancel reason is forwarded unchanged, and the returned CodeBean is passed to the
        // view as it arrives.
        model.cancelMerchantOrder(orderId, cancelReason, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().cancelMerchantOrderSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().cancelMerchantOrderFail();
            }
        });
    }

    public void requestDeliverOrder(String orderId){

        if (view == null){
            return;
        }

        model.deliverOrder(orderId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().deliverOrderSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().deliverOrderFail();
            }
        });
    }

    public void requestDeliverSuccOrder(String orderId){

        if (view == null){
            return;
        }

        // Takes only the order id, like requestDeliverOrder, and reports success through its own
        // deliversuccOrderSuccess callback.
        model.deliversuccOrder(orderId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().deliversuccOrderSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().deliverOrderFail();
            }
        });
    }
}
