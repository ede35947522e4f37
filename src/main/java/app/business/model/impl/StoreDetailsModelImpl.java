/*
 * Collects the live-store detail operations behind one model. It reads store details, typed
 * product lists and the live cart, and it forwards cart clearing, invalid-entry deletion,
 * selection updates, pay-order requests and store marking. Each method is a stateless relay that
 * hands the caller's arguments to an ApiManager.getInstance() call and wires a fresh
 * ResponseObserver to the listener. Success forwards the decoded value by reference, and failure
 * forwards only the code and drops the boolean. Several methods are named differently from the
 * call they use, so trace by the call rather than the method name.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IStoreDetailsModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.LiveShopCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreDetailsProductBean;
import com.zenmeren.retailers.ui.bean.MarkStoreBean;
import com.zenmeren.retailers.ui.bean.StoreDetailsBean;

import java.util.List;

public class StoreDetailsModelImpl implements IStoreDetailsModel {
    /**
     * liveId and type go to clearLiveStoreCar unchanged.
     */
    @Override
    public void clearLiveStoreCar(int liveId, int type, final OnLoadDatasListener<CodeBean> listener) {
        // Both ints are passed without range checks, so zero or negative values reach the request.
        ApiManager.getInstance().clearLiveStoreCar(liveId, type, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }
            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // A CodeBean arrives only on success, and on failure the listener sees just the
                // code.
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void deleteInvalidStore(final OnLoadDatasListener<CodeBean> listener) {
        // No store or live id is sent with this request, and the listener gets only the CodeBean
        // reply.
        ApiManager.getInstance().deleteInvalidStore(new ResponseObserver<CodeBean>() {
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

    @Override
    public void getLiveStoreShopCar(int liveId, int type, final OnLoadDatasListener<List<LiveShopCarBean>> listener) {
        // Uses the same liveId and type argument pair as clearLiveStoreCar. The reply is a plain
        // List of LiveShopCarBean, not a wrapper bean.
        ApiManager.getInstance().getLiveStoreShopCar(liveId, type, new ResponseObserver<List<LiveShopCarBean>>() {
            @Override
            public void onSuccess(List<LiveShopCarBean> dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    /**
     * storeId and point are forwarded in that order to getLiveStoreDetailsProduct.
     */
    @Override
    public void getStoreDetailsTypeProductInfo(int  storeId, int point,final OnLoadDatasListener<List<LiveStoreDetailsProductBean>> listener) {
        // Both arguments are int, so swapping storeId and point would still compile and send the
        // values in the wrong positions.
        ApiManager.getInstance().getLiveStoreDetailsProduct(storeId, point, new ResponseObserver<List<LiveStoreDetailsProductBean>>() {
            @Override
            public void onSuccess(List<LiveStoreDetailsProductBean> dataBeen) throws Exception {
                // The list reply is forwarded unchanged, empty or not.
                listener.onSuccess(dataBeen);
            }
            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    /**
     * Backed by getLiveStoreDetails, with the result delivered as StoreDetailsBean.
     */
    @Override
    public void getStoreInfo(int liveStoreId, final OnLoadDatasListener<StoreDetailsBean> listener) {
        // liveStoreId is the only request argument and is not checked for zero or negative values.
        ApiManager.getInstance().getLiveStoreDetails(liveStoreId, new ResponseObserver<StoreDetailsBean>() {
            @Override
            public void onSuccess(StoreDetailsBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    /**
     * Despite calling getLiveStorePayOrder, this produces a pay order reply rather than a plain
     * read.
     */
    @Override
    public void liveStorePayOrder(int storeId, int type, final OnLoadDatasListener<LivePayOrderResBean> listener) {
        // storeId and type are both int, so a swapped call compiles silently. The reply type is
        // LivePayOrderResBean rather than CodeBean.
        ApiManager.getInstance().getLiveStorePayOrder(storeId, type, new ResponseObserver<LivePayOrderResBean>() {
            @Override
            public void onSuccess(LivePayOrderResBean dataBeen) throws Exception {
                listener.onSuccess(dataBeen);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void markDeleteStore(String storeId, final OnLoadDatasListener<CodeBean> listener) {
        // Here storeId is a String, unlike the int storeId of the other methods in this class, so
        // callers holding an int id must convert it first.
        ApiManager.getInstance().markDeleteStore(storeId,new ResponseObserver<CodeBean>() {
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

    /**
     * The whole bean goes to markStore, so every field set on it is part of the request.
     */
    @Override
    public void markStore(MarkStoreBean markStoreBean, final OnLoadDatasListener<CodeBean> listener) {
        ApiManager.getInstance().markStore(markStoreBean, new ResponseObserver<CodeBean>() {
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

    @Override
    public void updateLiveStoreSelect(LiveStoreCarBean bean, final OnLoadDatasListener<CodeBean> listener) {
        // The LiveStoreCarBean is handed over whole, and this method neither reads nor copies its
        // fields.
        ApiManager.getInstance().updateLiveStoreSelect(bean, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                // Failure reporting matches every other method here, with the code passed on and
                // the flag dropped.
                listener.onFailure(code);
            }
        });
    }


}
