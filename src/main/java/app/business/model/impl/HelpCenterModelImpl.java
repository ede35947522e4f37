/*
 * Implements the service-list model by forwarding a paged help-center query to
 * ApiManager.getInstance() and relaying its ResponseObserver callbacks to the listener.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IServiceListModel;
import com.zenmeren.retailers.ui.bean.ServiceBean;

public class HelpCenterModelImpl implements IServiceListModel {

    @Override
    public void getHelpcenterList(int page, final OnLoadDatasListener<ServiceBean.DataBean> listener) {
        // The interface method is spelled getHelpcenterList while the call is getHelpCenterList.
        // page passes through unchanged, and failure keeps only the code.
        ApiManager.getInstance().getHelpCenterList(page, new ResponseObserver<ServiceBean.DataBean>() {
            @Override
            public void onSuccess(ServiceBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }
}
