/*
 * Fetches a ProductNoteBean.DataBean for one productId from ApiManager and relays it, or only the
 * failure message, to the listener.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IProductNoteModel;
import com.zenmeren.retailers.ui.bean.ProductNoteBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class ProductNoteModel implements IProductNoteModel {

    @Override
    public void getProductNoteInfo(String productId, final OnLoadDatasListener<ProductNoteBean.DataBean> listener) {
        // productId is sent without a null or empty check.
        ApiManager.getInstance().getProductNoteInfo(productId, new ResponseObserver<ProductNoteBean.DataBean>() {

            @Override
            public void onSuccess(ProductNoteBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });

    }

}
