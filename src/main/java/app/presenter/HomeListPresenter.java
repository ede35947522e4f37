/*
 * Loads one page of the home product list, taking the page number from the bound IPaySuccessView
 * and passing the result or failure back to it. Unlike most presenters here, both outcomes close
 * the loading dialog first.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.HomeModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrHomeModel;
import com.zenmeren.retailers.mvp.view.IPaySuccessView;
import com.zenmeren.retailers.ui.bean.MainListBean;

public class HomeListPresenter extends BasePresenter<IPaySuccessView> {
    public IFrHomeModel homeModel;

    public HomeListPresenter() {
        homeModel = new HomeModelImpl();
    }

    public void loadHomeList() {
        if (view == null)
            return;
        homeModel.handleHomeList(view.getPage(), new OnLoadDatasListener<MainListBean.DataBean>() {
            @Override
            public void onSuccess(MainListBean.DataBean listBean) {
                view.cancelLoadDialog();
                getView().getMainListSuccess(listBean);
            }

            @Override
            public void onFailure(String code) {
                view.cancelLoadDialog();
                getView().getMainListFail();
            }
        });
    }
}
