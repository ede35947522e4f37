/*
 * Fetches one fund flow record by id through a FundDetailsModelImpl and passes the resulting
 * DataBean, or a bare failure signal, to a FundDetailsView. Nothing is requested while no view is
 * attached.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.FundDetailsModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.FundDetailsModel;
import com.zenmeren.retailers.mvp.view.FundDetailsView;
import com.zenmeren.retailers.ui.bean.FlowDetailsBeans;

public class FundDetailsPresenter extends BasePresenter<FundDetailsView> {
    /**
     * Public and non-final, so another FundDetailsModel can be assigned before loadFlowDetails
     * runs.
     */
    public FundDetailsModel fundDetailsModel = new FundDetailsModelImpl();

    /**
     * 资金详情
     * @param id
     */
    public void loadFlowDetails(String id) {
        if (view == null) {
            return;
        }
        fundDetailsModel.getFlowDetails(id, new OnLoadDatasListener<FlowDetailsBeans.DataBean>() {
            @Override
            public void onSuccess(FlowDetailsBeans.DataBean dataBean) {
                getView().getFlowDetailsSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getFlowDetailsFail();
            }
        });
    }
}
