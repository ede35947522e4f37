/*
 * Serves the shopping cart view: it loads a page of home-mall listings, reads the cart, updates an
 * item's quantity and deletes selected items. The page number and the ids to delete are read from
 * the view when the request starts, not passed as arguments. In every callback the view's loading
 * dialog is dismissed first, and then the matching success or failure method is called. Quantity
 * updates are the exception and only dismiss the dialog.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.HomeModelImpl;
import app.business.model.impl.ShopCarModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrHomeModel;
import com.zenmeren.retailers.mvp.model.IShopCarModel;
import com.zenmeren.retailers.mvp.view.FragmentShopcartView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.ui.bean.ShopcarBean;

public class ShopCartPresenter extends BasePresenter<FragmentShopcartView> {
    public IFrHomeModel homeModel = new HomeModelImpl();
    public IShopCarModel shopCarModel = new ShopCarModelImpl();

    /**
     * 首页-商城
     */
    public void loadHomeList() {
        if (view == null) {
            return;
        }
        // view.getPage() is read once here, so changing the page afterwards does not affect this
        // request.
        homeModel.handleHomeList(view.getPage(), new OnLoadDatasListener<MainListBean.DataBean>() {
            @Override
            public void onSuccess(MainListBean.DataBean mainListBean) {
                view.cancelLoadDialog();
                getView().getMainListSuccess(mainListBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.cancelLoadDialog();
                getView().getMainListFail();
            }
        });
    }


    /**
     * 更新购物车
     */
    public void updateShopCart(String id, int num) {
        if (view == null) {
            return;
        }
        // Beyond closing the dialog, neither outcome is reported to the view, so the screen gets
        // no success or failure signal for a quantity change.
        shopCarModel.updateShopCar(id, num, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                view.cancelLoadDialog();
            }

            @Override
            public void onFailure(String errorMsg) {
                view.cancelLoadDialog();
            }
        });
    }

    /**
     * 删除购物车商品
     */
    public void deleteShopCart() {
        if (view == null) {
            return;
        }
        // The ids come from view.getIds() at call time and are sent in a single deleteShopCar
        // request.
        shopCarModel.deleteShopCar(view.getIds(), new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                view.cancelLoadDialog();
                getView().deleteShopCarSuccess();
            }

            @Override
            public void onFailure(String errorMsg) {
                view.cancelLoadDialog();
                getView().deleteShopCarFail();
            }
        });
    }

    /**
     * Loads the current cart contents, and ShopcarBean.Data reaches the view only after the
     * loading dialog is closed.
     */
    public void loadShopCarInfo() {
        if (view == null) {
            return;
        }
        shopCarModel.getShopCarInfo(new OnLoadDatasListener<ShopcarBean.Data>() {
            @Override
            public void onSuccess(ShopcarBean.Data data) {
                view.cancelLoadDialog();
                getView().getShopCarInfoSuccess(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.cancelLoadDialog();
                getView().getShopCarInfoFail();
            }
        });
    }
}
