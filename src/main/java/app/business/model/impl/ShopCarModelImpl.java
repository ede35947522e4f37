/*
 * Wraps the shopping-cart operations (reading the cart, deleting a product and changing a
 * product's count) as relays from ApiManager.getInstance() to OnLoadDatasListener callbacks. The
 * two writes answer with a CodeBean and the read answers with ShopcarBean.Data. Every failure
 * passes only its code on.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IShopCarModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ShopcarBean;

public class ShopCarModelImpl implements IShopCarModel {
    @Override
    public void deleteShopCar(String proId, final OnLoadDatasListener<CodeBean> listener) {
        // proId is forwarded as a string without validation.
        ApiManager.getInstance().deleteShopCar(proId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean b) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void getShopCarInfo(final OnLoadDatasListener<ShopcarBean.Data> listener) {
        // The request carries no caller-supplied parameter, only the observer.
        ApiManager.getInstance().getShopCarInfo(new ResponseObserver<ShopcarBean.Data>() {
            @Override
            public void onSuccess(ShopcarBean.Data dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);

            }
        });
    }

    @Override
    public void updateShopCar(String proId, int count, final OnLoadDatasListener<CodeBean> listener) {
        // count is sent as given, so zero or negative counts are not rejected here.
        ApiManager.getInstance().updateShopCar(proId, count, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }
}
