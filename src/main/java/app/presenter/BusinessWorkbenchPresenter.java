/*
 * Loads the workbench summary for the merchant workbench fragment from its model, and sends the
 * data bean or a failure signal to the view. The request is skipped when no view is attached.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.BusineeWorkbenchModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusineeWorkBeanchModel;
import com.zenmeren.retailers.mvp.view.FragmentBusinessWorkbenchView;
import com.zenmeren.retailers.ui.bean.WorkbenchBean;

public class BusinessWorkbenchPresenter extends BasePresenter<FragmentBusinessWorkbenchView> {
    public IBusineeWorkBeanchModel model;

    public BusinessWorkbenchPresenter(){
        model = new BusineeWorkbenchModelImpl();
    }

    public void loadWorkbenchInfo(){
        if(null == view) return;
        // Nothing is cached here, so each call triggers a fresh model request; the error text on
        // failure is discarded.
        model.getWorkbenchInfo(new OnLoadDatasListener<WorkbenchBean.DataBean>() {
            @Override
            public void onSuccess(WorkbenchBean.DataBean dataBean) {
                getView().getWorkbenchInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String error) {
                getView().getWorkbenchInfoFail();
            }
        });

    }
}
