/*
 * Forwards the merchant onboarding requests to ApiManager and relays each reply through the
 * listener. firstHalfMaterial sends a FirstHalfBeans object, getMerchantapply reads back an
 * application with no input, and getdictCodeInfo loads a list of IndustryBeans entries for a
 * parent code. Each method wraps the listener in a ResponseObserver that passes a success result
 * on unchanged and reports a failure as errorMsg alone, with isNetWorkError dropped. No state is
 * kept between the three calls.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusinessSettlementModel;
import com.zenmeren.retailers.ui.bean.FirstHalfBeans;
import com.zenmeren.retailers.ui.bean.FirstHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.Merchantapply;

import java.util.List;

/**
 * 文件名：BusinessSettlementModelImpl <br/>
 * 类的描述： 商家入驻
 */
public class BusinessSettlementModelImpl implements IBusinessSettlementModel {

    /**
     * The FirstHalfBeans object is passed to firstHalfMaterial as it is. This method neither
     * validates it nor builds a new one.
     */
    @Override
    public void firstHalfMaterial(FirstHalfBeans firstHalfbeans, OnLoadDatasListener<FirstHalfMaterialBeans.DataBean> listener) {
        ApiManager.getInstance().firstHalfMaterial(firstHalfbeans, new ResponseObserver<FirstHalfMaterialBeans.DataBean>() {
            @Override
            public void onSuccess(FirstHalfMaterialBeans.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * Takes no arguments; the request is built entirely inside getMerchantapply.
     */
    @Override
    public void getMerchantapply(OnLoadDatasListener<Merchantapply.DataBean> listener) {
        ApiManager.getInstance().getMerchantapply(new ResponseObserver<Merchantapply.DataBean>() {
            @Override
            public void onSuccess(Merchantapply.DataBean result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

    /**
     * parentCode is passed to getDictCodeInfo unchanged. The resulting list reaches the listener
     * as received, with no null or empty check, so callers must handle both.
     */
    @Override
    public void getdictCodeInfo(String parentCode, OnLoadDatasListener<List<IndustryBeans.DataBean>> listener) {
        ApiManager.getInstance().getDictCodeInfo(parentCode, new ResponseObserver<List<IndustryBeans.DataBean>>() {
            @Override
            public void onSuccess(List<IndustryBeans.DataBean> result) throws Exception {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }
}
