/*
 * Presenter that asks the about-us model for app version data and bottom-tab data and forwards
 * each result to the attached main view. Each public method returns early when no view is
 * attached. Otherwise it starts one model request whose listener calls either the view's success
 * method with the returned data bean or its failure method with no arguments.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.AboutUsModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAboutUsModel;
import com.zenmeren.retailers.mvp.view.IMainView;
import com.zenmeren.retailers.ui.bean.AppVersionBean;
import com.zenmeren.retailers.ui.bean.OperationBottomTabBean;

public class AboutUsPresenter2 extends BasePresenter<IMainView> {
    /**
     * Created in the constructor, and both requests go through this one model instance.
     */
    public IAboutUsModel aboutUsModel;

    public AboutUsPresenter2() {
        aboutUsModel = new AboutUsModelImpl();
    }


    public void checkAppVersion() {
        if (view == null)
            return;

        aboutUsModel.appVersion(new OnLoadDatasListener<AppVersionBean.DataBean>() {
            @Override
            public void onSuccess(AppVersionBean.DataBean dataBean) {
                getView().appVersionSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is dropped, so the view only learns that the version check
                // failed.
                getView().appVersionFail();
            }
        });
    }


    /**
     * 加载底部tab信息
     */
    public void loadBottomTabInfo() {
        if (view == null)
            return;
        aboutUsModel.operationBottomTabInfo(new OnLoadDatasListener<OperationBottomTabBean.DataBean>() {
            @Override
            public void onSuccess(OperationBottomTabBean.DataBean bean) {
                getView().operationBottomTabInfoSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                getView().operationBottomTabInfoFail();

            }
        });
    }
}
