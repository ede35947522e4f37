/*
 * Loads one page of live products through LiveModelImpl and hands the product list to a
 * FragmentLiveView. pageIndex is public state read as the page to request, and the failure path
 * rolls it back.
 */
package app.presenter;

import android.util.Log;

import app.base.BasePresenter;
import app.business.model.impl.LiveModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.view.FragmentLiveView;
import com.zenmeren.retailers.ui.bean.LiveProductBean;

public class ProductListPresenter extends BasePresenter<FragmentLiveView> {

    public LiveModelImpl productModel;
    /**
     * Page number sent with each request. It starts at 1, and the failure path never lowers it
     * below 1.
     */
    public int pageIndex = 1;
    public ProductListPresenter(){
        productModel = new LiveModelImpl();
    }

    public void loadProductList() {
        if (view == null) {
            return;
        }
        // Requests page pageIndex with an empty string as the second argument. For example, if
        // pageIndex is 3 and the call fails, it becomes 2 for the next load.
        productModel.handleLiveProduceList(pageIndex, "", new OnLoadDatasListener<LiveProductBean>() {
            @Override
            public void onSuccess(LiveProductBean liveProductBean) {
                Log.i("ProductListPresenter", "onSuccess: " + liveProductBean.toString());
                // The load dialog is closed before the list is handed over. A failure is
                // logged, closes the dialog too and puts pageIndex above 1 back by one.
                view.cancelLoadDialog();
                getView().getProductListSuccess(liveProductBean.getList());
            }
            @Override
            public void onFailure(String msg) {
                Log.i("ProductListPresenter", "onFailure:");
                if (pageIndex > 1) {
                    pageIndex--;
                }
                view.cancelLoadDialog();
            }
        });
    }
}
