/*
 * Asks the about-us model for the latest app version data and hands the result to the attached
 * view: the version data bean on success, or a bare failure signal.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.AboutUsModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAboutUsModel;
import com.zenmeren.retailers.mvp.view.IAboutUsView;
import com.zenmeren.retailers.ui.bean.AppVersionBean;

public class AboutUsPresenter extends BasePresenter<IAboutUsView>{
    public IAboutUsModel model;

    public AboutUsPresenter() {
        model = new AboutUsModelImpl();
    }

    public void checkAppVersion(){
        // With no view attached, no request is sent, so calling this before the view is attached
        // does nothing.
        if(null == view) return;
        model.appVersion(new OnLoadDatasListener<AppVersionBean.DataBean>() {
            @Override
            public void onSuccess(AppVersionBean.DataBean dataBean) {
                getView().appVersionSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is dropped; the view only learns that the check failed.
                getView().appVersionFail();
            }
        });
    }

}
