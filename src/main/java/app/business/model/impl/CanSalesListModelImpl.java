package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICanSalesListModel;
import com.zenmeren.retailers.ui.bean.CanSaleBeans;

/**
 * 文件名：CanSalesListModelImpl <br/>
 * 类的描述： 可售商品列表
 */
public class CanSalesListModelImpl implements ICanSalesListModel {
    /**
     * type is an int forwarded unchanged to getCanSaleInfo. There is no range check here, so any
     * value reaches the request.
     */
    @Override
    public void getCanSaleInfo(int type, OnLoadDatasListener<CanSaleBeans.DataBean> listener) {
        ApiManager.getInstance().getCanSaleInfo(type, new ResponseObserver<CanSaleBeans.DataBean>() {
            @Override
            public void onSuccess(CanSaleBeans.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            // Only the message is passed on; isNetWorkError is dropped.
            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }
}
