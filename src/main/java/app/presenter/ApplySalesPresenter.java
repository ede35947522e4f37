/*
 * Fetches one page of can-sale data through a CanSalesListModelImpl made in the constructor and
 * passes the outcome to the attached IApplySalesView. Success forwards the DataBean, while failure
 * calls a no-argument fail method, so the model's message never reaches the view.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICanSalesListModel;
import com.zenmeren.retailers.mvp.view.IApplySalesView;
import com.zenmeren.retailers.ui.bean.CanSaleBeans;

import app.base.BasePresenter;
import app.business.model.impl.CanSalesListModelImpl;

public class ApplySalesPresenter extends BasePresenter<IApplySalesView> {
    public ICanSalesListModel canSalesModel;

    public ApplySalesPresenter() {
        this.canSalesModel = new CanSalesListModelImpl();
    }

    /**
     * Returns without a request when no view is attached. The page number goes to the model
     * unchanged, and the callbacks call getView() when the result arrives.
     */
    public void loadCanSaleInfo(int page) {
        if (view == null) return;

        canSalesModel.getCanSaleInfo(page, new OnLoadDatasListener<CanSaleBeans.DataBean>() {
            @Override
            public void onSuccess(CanSaleBeans.DataBean dataBean) {
                getView().
                        getApplySalesSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getApplySalesFail();
            }
        });
    }
}
