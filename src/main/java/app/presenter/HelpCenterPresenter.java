/*
 * Requests one page of help-centre entries from a HelpCenterModelImpl, held under the
 * IServiceListModel interface. It forwards the ServiceBean data or a failure signal to an
 * IServiceView. The request is skipped entirely when no view is attached.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.HelpCenterModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IServiceListModel;
import com.zenmeren.retailers.mvp.view.IServiceView;
import com.zenmeren.retailers.ui.bean.ServiceBean;

public class HelpCenterPresenter extends BasePresenter<IServiceView> {
    public IServiceListModel serviceListModel = new HelpCenterModelImpl();

    /**
     * 获取帮助中心列表
     *
     * @param page
     */
    public void loadHelpCenterList(int page) {
        if (view == null) {
            return;
        }
        serviceListModel.getHelpcenterList(page, new OnLoadDatasListener<ServiceBean.DataBean>() {
            @Override
            public void onSuccess(ServiceBean.DataBean dataBean) {
                getView().getHelpcenterListSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                // The model's error message is dropped, so the view only learns that loading
                // failed.
                getView().getHelpcenterListFail();
            }
        });
    }
}
