/*
 * Fetches the navigation list in one model call with no arguments and hands the list, or a failure
 * notice, to the class fragment's view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.NavigateModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.INavigateModel;
import com.zenmeren.retailers.mvp.view.FragmentClassView;
import com.zenmeren.retailers.ui.bean.NavigateBean;

import java.util.List;

public class NavigatePresenter extends BasePresenter<FragmentClassView> {
    public INavigateModel navigateModel;

    public NavigatePresenter() {
        navigateModel = new NavigateModelImpl();
    }

    public void loadNavigate() {

        if (view == null)
            return;
        // Nothing is read from the view for this request. No loading dialog is shown or closed
        // here, so the view manages any dialog on its own.
        navigateModel.handleNavigate(new OnLoadDatasListener<List<NavigateBean.DataBean>>() {
            @Override
            public void onSuccess(List<NavigateBean.DataBean> navigateBean) {
                getView().navigateListSuccess(navigateBean);
            }

            @Override
            public void onFailure(String code) {
                getView().navigateListFail();
            }
        });
    }
}
