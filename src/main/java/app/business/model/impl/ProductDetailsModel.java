/*
 * Wraps the ApiManager calls around one product. Some read data: product info, SPU info and a
 * share record that answers with a ShareRecordBean.DataBean. Others act: collecting, deleting a
 * collect, adding to the cart and recording a share, and these answer with a CodeBean. Every
 * method wraps the listener in an anonymous ResponseObserver that forwards the payload unchanged
 * and the failure message only, dropping isNetError. The class holds no state, so the calls may be
 * made in any order and are independent of each other here.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.bean.ProductSpuBeans;
import com.zenmeren.retailers.mvp.model.IProductDetailsModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ProductDetailsBeans;
import com.zenmeren.retailers.ui.bean.ShareRecordBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class ProductDetailsModel implements IProductDetailsModel {

    @Override
    public void getProductDetailsInfo(String productId, final OnLoadDatasListener<ProductDetailsBeans.Data> listener) {
        // productId is forwarded unchecked, so a null or empty id reaches the request as given.
        ApiManager.getInstance().getProductDetailsInfo(productId, new ResponseObserver<ProductDetailsBeans.Data>() {

            @Override
            public void onSuccess(ProductDetailsBeans.Data detailsBeans) throws Exception {
                listener.onSuccess(detailsBeans);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });

    }

    /**
     * Five String arguments go out in this order to customerShareRecord. Swapping any two still
     * compiles, so match the order exactly.
     */
    @Override
    public void customerShareRecord(String product, String customer, String type, String pointShare, String shareId, final OnLoadDatasListener<ShareRecordBean.DataBean> listener) {
        ApiManager.getInstance().customerShareRecord(product, customer, type, pointShare, shareId, new ResponseObserver<ShareRecordBean.DataBean>() {
            @Override
            public void onSuccess(ShareRecordBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void customerCollect(String userId, final OnLoadDatasListener<CodeBean> listener) {
        // customerCollect sends only userId, while daleteCollect takes productId and merchantId,
        // so the two calls take different keys.
        ApiManager.getInstance().customerCollect(userId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });

    }

    @Override
    public void daleteCollect(String productId, String merchantId, final OnLoadDatasListener<CodeBean> listener) {
        // daleteCollect forwards to ApiManager.deleteCollect. productId and merchantId are both
        // Strings, so their order must be kept.
        ApiManager.getInstance().deleteCollect(productId, merchantId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void addShopCar(String userId, String num, String spuId, String productId, int sKuId, int store, final OnLoadDatasListener<CodeBean> listener) {
        // The argument types mix: num and productId are Strings, while sKuId and store are ints.
        // skuId is a String in the order calls, so a conversion sits somewhere before this call.
        // All six go out in this order.
        ApiManager.getInstance().addShopCar(userId, num, spuId, productId, sKuId, store, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void ShareRecord(String act, String extendCode, final OnLoadDatasListener<CodeBean> listener) {
        // ShareRecord forwards act and extendCode to shareRecord. It is a different request from
        // customerShareRecord and answers with a CodeBean instead of a ShareRecordBean.DataBean.
        ApiManager.getInstance().shareRecord(act, extendCode, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void getProductSpuInfo(String spuId, final OnLoadDatasListener<ProductSpuBeans.Data> listener) {
        // ProductSpuBeans comes from a different bean package than the other result types in this
        // file. The payload is passed on as received.
        ApiManager.getInstance().getProductSpuInfo(spuId, new ResponseObserver<ProductSpuBeans.Data>() {
            @Override
            public void onSuccess(ProductSpuBeans.Data data) throws Exception {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

}
