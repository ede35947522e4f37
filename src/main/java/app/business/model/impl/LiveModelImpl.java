/*
 * Serves the live screens with two paged lists, products and stores, plus a type lookup, each
 * relayed from ApiManager.getInstance() to an OnLoadDatasListener. The two paged calls send a
 * fixed 20 ahead of the caller's page. They also log a fixed error line before reporting failure,
 * while the type lookup reports failure without logging.
 */
package app.business.model.impl;

import android.util.Log;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrLiveModel;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.LiveProductBean;
import com.zenmeren.retailers.ui.bean.LiveStoreBean;

import java.util.List;

public class LiveModelImpl implements IFrLiveModel {
    @Override
    public void handleLiveProduceList(int page,String goodsClassId, final OnLoadDatasListener<LiveProductBean> listener) {
        // 20 is a literal, so every request from here uses the same value. goodsClassId is
        // forwarded as given, null included.
        ApiManager.getInstance().getLiveProductList(20, page, goodsClassId, new ResponseObserver<LiveProductBean>() {
            @Override
            public void onSuccess(LiveProductBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // The log line carries neither the code nor the flag, only a fixed tag and text,
                // so logcat shows that a failure happened but not which one.
                Log.e("FrLiveModelImpl", "onFailure: ");
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void handleLiveStoreList(int page, String goodsClassId, String vender, final OnLoadDatasListener<LiveStoreBean> listener) {
        // This call uses the same fixed 20 as the product list. vender is forwarded unchanged in
        // the fourth position.
        ApiManager.getInstance().getLiveStoreList(20, page, goodsClassId, vender, new ResponseObserver<LiveStoreBean>() {
            @Override
            public void onSuccess(LiveStoreBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                Log.e("FrLiveModelImpl", "onFailure: ");
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void handleLiveStoreTypeList(String type, final OnLoadDatasListener<List<IndustryBeans.DataBean>> listener) {
        // type is the only request argument to getDictCodeInfo, and the reply list is passed on
        // whole, empty or not.
        ApiManager.getInstance().getDictCodeInfo(type, new ResponseObserver<List<IndustryBeans.DataBean>>() {
            @Override
            public void onSuccess(List<IndustryBeans.DataBean> dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // This path, like the two above, reports the failure code to the listener.
                listener.onFailure(code);
            }
        });
    }
}
