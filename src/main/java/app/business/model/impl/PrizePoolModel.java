/*
 * Wraps four ApiManager calls: a points exchange given an int, two reads of prize-pool data, and a
 * confirmation call. Each relays its payload unchanged to the listener and passes only the message
 * on failure. No field ties the exchange to its confirmation, so any link between them lies
 * outside this class.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IPrizepoolModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.PointsExchangeBean;
import com.zenmeren.retailers.ui.bean.PrizePoolAmountBean;
import com.zenmeren.retailers.ui.bean.PrizePoolBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class PrizePoolModel implements IPrizepoolModel {

    /**
     * data is forwarded as-is to pointsExchange. No range check is made here, so zero or negative
     * values reach the request.
     */
    @Override
    public void pointsExchange(int data, final OnLoadDatasListener<PointsExchangeBean.DataBean> listener) {
        ApiManager.getInstance().pointsExchange(data, new ResponseObserver<PointsExchangeBean.DataBean>() {
            @Override
            public void onSuccess(PointsExchangeBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void prizePool(final OnLoadDatasListener<PrizePoolBean.DataBean> listener) {
        // getPrizePool takes no arguments from this layer and answers with a
        // PrizePoolBean.DataBean.
        ApiManager.getInstance().getPrizePool(new ResponseObserver<PrizePoolBean.DataBean>() {
            @Override
            public void onSuccess(PrizePoolBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void prizePoolAmount(final OnLoadDatasListener<PrizePoolAmountBean.DataBean> listener) {
        // This goes to getPrizePoolAmount, a separate request from getPrizePool with its own
        // PrizePoolAmountBean.DataBean result.
        ApiManager.getInstance().getPrizePoolAmount(new ResponseObserver<PrizePoolAmountBean.DataBean>() {
            @Override
            public void onSuccess(PrizePoolAmountBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void pointsExchangeConfirm(final OnLoadDatasListener<CodeBean> listener) {
        // pointsExchangeConfirm sends no data at all, not even the value given to pointsExchange.
        // Nothing here keeps that value, because the class has no fields.
        ApiManager.getInstance().confirmPointsExchange(new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                // Only msg reaches the listener, and isNetError is dropped.
                listener.onFailure(msg);
            }
        });
    }
}
