/*
 * Loads two date-ranged histories for the balance fragment: balance details and points records.
 * Both methods skip the request when no view is attached. Every callback first dismisses the
 * loading dialog, then passes the data bean or a failure signal to the view. Nothing here shows
 * the dialog; that is left to the caller.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.BalanceModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrBalanceModel;
import com.zenmeren.retailers.mvp.view.FragmentBalanceView;
import com.zenmeren.retailers.ui.bean.BalanceDeatilsBean;
import com.zenmeren.retailers.ui.bean.IntegralBean;

public class BalancePresenter extends BasePresenter<FragmentBalanceView> {

    public IFrBalanceModel model;

    public BalancePresenter() {
        model = new BalanceModelImpl();
    }

    public void loadBalanceList(String start_time, String end_time) {
        if (view == null) {
            return;
        }
        model.getBalanceList(start_time, end_time, new OnLoadDatasListener<BalanceDeatilsBean.DataBean>() {
            @Override
            public void onSuccess(BalanceDeatilsBean.DataBean user) {
                // Dismissing the dialog before forwarding, on both paths, means the spinner is
                // cleared whether the request succeeds or fails.
                view.cancelLoadDialog();
                getView().getBalanceListSuccess(user);
            }

            @Override
            public void onFailure(String error) {
                view.cancelLoadDialog();
                getView().getBalanceListFail();
            }

        });
    }

    public void loadIntegralList(String start_time,String end_time) {
        if (view == null) {
            return;
        }
        // Passes the same start and end strings through to getJifenList untouched; their format is
        // not checked here.
        model.getJifenList(start_time, end_time, new OnLoadDatasListener<IntegralBean.DataBean>() {
            @Override
            public void onSuccess(IntegralBean.DataBean user) {
                view.cancelLoadDialog();
                getView().getIntegralListSuccess(user);
            }

            @Override
            public void onFailure(String error) {
                view.cancelLoadDialog();
                getView().getIntegralListFail();
            }

        });
    }
}
