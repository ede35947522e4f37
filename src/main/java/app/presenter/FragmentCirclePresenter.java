/*
 * Loads three paged feeds for the circle fragment from one model: the general circles list, the
 * getMyCirclesList list and the getMyShareList list. Each uses the page number the view holds. The
 * first two share getCirclesListSuccess and getCirclesListFail, so the view has to remember which
 * feed it asked for; shares have their own callbacks. Success closes the loading dialog, but
 * failure does not.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.CirclesModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrCirclesModel;
import com.zenmeren.retailers.mvp.view.FragmentCircleView;
import com.zenmeren.retailers.ui.bean.CirclesBeans;

public class FragmentCirclePresenter extends BasePresenter<FragmentCircleView> {
    public IFrCirclesModel circlesModel;

    public FragmentCirclePresenter() {
        circlesModel = new CirclesModelImpl();
    }

    public void loadCircles() {
        if (view == null)
            return;
        // The page is read from the view when the request starts, so paging is advanced by the
        // view, not by this presenter.
        circlesModel.getCirclesList(view.getPage(), new OnLoadDatasListener<CirclesBeans.DataBean>() {
            @Override
            public void onSuccess(CirclesBeans.DataBean circleBean) {
                // The dialog is closed through the view field directly, before the data is handed
                // over through getView().
                view.cancelLoadDialog();
                getView().getCirclesListSuccess(circleBean);
            }

            @Override
            public void onFailure(String code) {
                getView().getCirclesListFail();
            }
        });
    }

    public void loadMyCircles() {
        if (view == null)
            return;
        circlesModel.getMyCirclesList(view.getPage(), new OnLoadDatasListener<CirclesBeans.DataBean>() {
            @Override
            public void onSuccess(CirclesBeans.DataBean circleBean) {
                view.cancelLoadDialog();
                getView().getCirclesListSuccess(circleBean);
            }
            @Override
            public void onFailure(String code) {
                getView().getCirclesListFail();
            }
        });
    }

    public void loadMyShares() {
        if (view == null)
            return;
        circlesModel.getMyShareList(view.getPage(), new OnLoadDatasListener<CirclesBeans.DataBean>() {
            @Override
            public void onSuccess(CirclesBeans.DataBean shareBeen) {
                view.cancelLoadDialog();
                getView().getMyShareListSuccess(shareBeen);
            }
            @Override
            public void onFailure(String code) {
                getView().getMyShareListFail();
            }
        });
    }
}
