/*
 * Groups merchant product and order requests: paging the product list, changing an item's stock or
 * status, calling deleteProCar with a list of ids, querying merchant orders between two times, and
 * a withdrawal request. Each method forwards its arguments unchanged to one ApiManager call. It
 * passes the reply, or only the failure description, to the caller's OnLoadDatasListener. Only
 * getProductList and getBusinessOrderInfo return data, and the other four return a CodeBean. No
 * fields are kept, so nothing is cached and each call makes a new request.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IProductListModel;
import com.zenmeren.retailers.ui.bean.BusinessOrderBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ProductListBeans;

import java.util.List;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class ProductListModelImpl implements IProductListModel{


    @Override
    public void Updatemerchantstock(String id,String str, final OnLoadDatasListener<CodeBean> listener) {
        // id and str are passed in this order as two Strings. This method does not parse str, so
        // whatever format updateMerchantStock expects must be produced by the caller.
        ApiManager.getInstance().updateMerchantStock(id,str,new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean merchantMessageBean) throws Exception {
                listener.onSuccess(merchantMessageBean);

            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void deleteProCar(String token, List<String> livesIds, final OnLoadDatasListener<CodeBean> listener) {
        // livesIds goes to deleteProCar as the caller's List reference. This code does not copy it
        // or check it for null or emptiness.
        ApiManager.getInstance().deleteProCar(token, livesIds, new ResponseObserver<CodeBean>() {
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
    public void getBusinessOrderInfo(final String str, String startTime, String endTime, int pag, final OnLoadDatasListener<BusinessOrderBeans.DataBean> listener) {
        // startTime and endTime are forwarded as Strings with no parsing or comparison, so this
        // method does not reject an end that comes before the start.
        ApiManager.getInstance().getBusinessOrderInfo(str,startTime,endTime,pag,new ResponseObserver<BusinessOrderBeans.DataBean>() {
            @Override
            public void onSuccess(BusinessOrderBeans.DataBean businessOrderBeans) throws Exception {
                listener.onSuccess(businessOrderBeans);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void getProductList(String merchantItemStatus, int page, final OnLoadDatasListener<ProductListBeans.DataBean> listener) {
        // merchantItemStatus and page go straight to getProductList. Unlike getOrderList, this
        // call takes no page size argument.
        ApiManager.getInstance().getProductList(merchantItemStatus, page, new ResponseObserver<ProductListBeans.DataBean>() {
            @Override
            public void onSuccess(ProductListBeans.DataBean productListBeans) throws Exception {
                listener.onSuccess(productListBeans);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void getwithdrawInfo(String withdrawMoney, final OnLoadDatasListener<CodeBean> listener) {
        // withdrawMoney stays a String all the way into getWithdrawInfo, so any amount formatting must be
        // done before this call.
        ApiManager.getInstance().getWithdrawInfo(withdrawMoney, new ResponseObserver<CodeBean>() {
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
    public void statusPro(String id, String str, final OnLoadDatasListener<CodeBean> listener) {
        // Takes the same argument shape as Updatemerchantstock but calls statusPro
        // instead.
        ApiManager.getInstance().statusPro(id,str,new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean merchantMessageBean) throws Exception {
                listener.onSuccess(merchantMessageBean);

            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
