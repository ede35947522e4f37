/*
 * Handles the prize-pool screen's requests: exchanging points, confirming an exchange, and loading
 * the pool details and the pool amount. Each method returns at once when no view is attached;
 * otherwise it calls one model method and maps the listener result to a success or failure
 * callback on the view. No state is held between calls, and the model is created in the
 * constructor.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IPrizepoolModel;
import com.zenmeren.retailers.mvp.view.IPrizepoolView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.PointsExchangeBean;
import com.zenmeren.retailers.ui.bean.PrizePoolAmountBean;
import com.zenmeren.retailers.ui.bean.PrizePoolBean;

import app.base.BasePresenter;
import app.business.model.impl.PrizePoolModel;

public class PrizePoolPresenter extends BasePresenter<IPrizepoolView> {

    /**
     * Public and assignable, so another IPrizepoolModel can replace the default one built in the
     * constructor.
     */
    public IPrizepoolModel model;

    public PrizePoolPresenter(){
        model = new PrizePoolModel();
    }

    /**
     * points is forwarded as an int with no range check here, so zero or negative values reach the
     * model unchanged.
     */
    public void exchangePoints(int points){

        if (view == null){
            return;
        }

        model.pointsExchange(points, new OnLoadDatasListener<PointsExchangeBean.DataBean>() {
            @Override
            public void onSuccess(PointsExchangeBean.DataBean dataBean) {
                getView().PointsExchangeSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().PointsExchangeFail();
            }
        });
    }

    public void confirmPointsExchange(){

        if (view == null){
            return;
        }

        // Takes no arguments, so the presenter passes nothing from an earlier exchangePoints call
        // into the confirmation.
        model.pointsExchangeConfirm(new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().pointsExchangeConfirmSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().pointsExchangeConfirmFail();
            }
        });

    }

    public void loadPrizePool(){

        if (view == null){
            return;
        }

        // Pool details and pool amount are separate requests with separate callbacks, so the view
        // may receive them in either order.
        model.prizePool(new OnLoadDatasListener<PrizePoolBean.DataBean>() {
            @Override
            public void onSuccess(PrizePoolBean.DataBean dataBean) {
                getView().prizePoolSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().prizePoolFail();
            }
        });
    }

    public void loadPrizePoolAmount(){

        if (view == null){
            return;
        }

        model.prizePoolAmount(new OnLoadDatasListener<PrizePoolAmountBean.DataBean>() {
            @Override
            public void onSuccess(PrizePoolAmountBean.DataBean dataBean) {
                getView().prizePoolAmountSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().prizePoolAmountFail();
            }
        });
    }
}
