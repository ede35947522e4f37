/*
 * Wraps three merchant item requests on ApiManager: add, update and fetch by id. Each passes its
 * reply to an OnLoadDatasListener. Add and update both send a MerchantItemBeans and get back only
 * a CodeBean, while the fetch returns a MerchantitemBean.DataBean. A failure reaches the listener
 * only as a description string, and the class keeps no state between calls.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAddProductModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.MerchantItemBeans;
import com.zenmeren.retailers.ui.bean.MerchantitemBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class AddProductModelImpl implements IAddProductModel {

    @Override
    public void UpdatemerchantItem(MerchantItemBeans merchantItemBeans, final OnLoadDatasListener<CodeBean> listener) {
        // Goes to updateMerchantItem. merchantItem below takes the same bean type but calls
        // addMerchantItem, so the method chosen decides the endpoint.
        ApiManager.getInstance().updateMerchantItem(merchantItemBeans,new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean merchantMessageBean) throws Exception {
                listener.onSuccess(merchantMessageBean);

            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                // isNetAvailable is not forwarded, so a failed update caused by an unreachable
                // network looks the same to the listener as one the server refused.
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void getmerchantitemInfo(String id, final OnLoadDatasListener<MerchantitemBean.DataBean> listener) {
        // id goes to getMerchantItemInfo unchanged. This is the only method here whose reply is
        // item data rather than a CodeBean.
        ApiManager.getInstance().getMerchantItemInfo(id, new ResponseObserver<MerchantitemBean.DataBean>() {
            @Override
            public void onSuccess(MerchantitemBean.DataBean merchantitemBean) throws Exception {
               listener.onSuccess(merchantitemBean);

            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void merchantItem(MerchantItemBeans merchantItemBeans, final OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().addMerchantItem(merchantItemBeans, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean merchantMessageBean) throws Exception {
                 listener.onSuccess(merchantMessageBean);
            }
            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                // As with the update path, only desc is passed on, and the isNetAvailable flag
                // does not reach the caller.
                listener.onFailure(desc);
            }
        });
    }
}
