/*
 * Supplies the home screen's data from two models made in the constructor: HomeModelImpl for the
 * list and popup, and BannerModelImpl for banners. Each load method returns early when no view is
 * attached and otherwise issues one independent request, so the three can be called in any order.
 * On a list or popup success the view's loading dialog is cancelled before the data is delivered.
 * Failures only call the matching fail method.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBannerModel;
import com.zenmeren.retailers.mvp.model.IFrHomeModel;
import com.zenmeren.retailers.mvp.view.IFragmentHomeView;
import com.zenmeren.retailers.ui.bean.BannerBean;
import com.zenmeren.retailers.ui.bean.HomePopBeans;
import com.zenmeren.retailers.ui.bean.MainListBean;

import app.base.BasePresenter;
import app.business.model.impl.BannerModelImpl;
import app.business.model.impl.HomeModelImpl;

public class HomePresenter extends BasePresenter<IFragmentHomeView> {
    public IFrHomeModel homeModel;
    public IBannerModel bannerModel;

    public HomePresenter() {
        this.homeModel = new HomeModelImpl();
        this.bannerModel = new BannerModelImpl();
    }

    public void loadHomeList() {
        if (view == null) return;

        // The page number is read from the view at call time rather than passed in. The view must
        // therefore hold the wanted page before this is called.
        homeModel.handleHomeList(view.getPage(), new OnLoadDatasListener<MainListBean.DataBean>() {
            @Override
            public void onSuccess(MainListBean.DataBean dataBean) {
                // The dialog is cancelled before the list is handed over. On failure this
                // presenter leaves the dialog as it is.
                view.cancelLoadDialog();
                getView().
                        getMainListSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getMainListFail();
            }

        });
    }

    public void loadHomePop() {
        if(view == null) return;

        homeModel.getHomePop(new OnLoadDatasListener<HomePopBeans.Data>() {
            @Override
            public void onSuccess(HomePopBeans.Data s) {
                view.cancelLoadDialog();
                getView().getHomePopSuccess(s);
            }

            @Override
            public void onFailure(String msg) {
                getView().getHomePopFail();
            }
        });
    }

    public void loadBanners() {
        if(view == null) return;

        // Unlike the other two loads, both callbacks use the view field directly instead of
        // getView(), and no loading dialog is touched.
        bannerModel.handleBanner(new OnLoadDatasListener<BannerBean.Data>() {
            @Override
            public void onSuccess(BannerBean.Data data) {
                view.getBannerSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                view.getBannerFail();
            }
        });
    }
}
