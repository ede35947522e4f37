/*
 * Feeds the "my" page fragment: it loads customer center configuration, operation posters,
 * personal info, order counts and merchant application info from one home model. Each load method
 * returns early when no view is attached and otherwise passes a listener whose callbacks call
 * paired success or failure methods on the view. The methods are independent of one another and
 * share no state beyond the model field. On three of the success paths the loading dialog is
 * cancelled before the data is delivered.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrHomeModel;
import com.zenmeren.retailers.mvp.view.FragmentMyView;
import com.zenmeren.retailers.ui.bean.CustomerBean;
import com.zenmeren.retailers.ui.bean.MerchantApplyBeans;
import com.zenmeren.retailers.ui.bean.OrdercountBean;
import com.zenmeren.retailers.ui.bean.PersonalBean;
import com.zenmeren.retailers.ui.bean.PosterBean;

import java.util.List;

import app.base.BasePresenter;
import app.business.model.impl.HomeModelImpl;

public class FragmentMyPresenter extends BasePresenter<FragmentMyView> {
    /**
     * Single model shared by every load method; public and non-final, so it can be replaced before
     * use.
     */
    public IFrHomeModel homeModel = new HomeModelImpl();

    public void loadCustomerCenterConfig(){
        if (view == null){
            return;
        }
        homeModel.customerCenterConfig(new OnLoadDatasListener<List<CustomerBean.DataBean>>() {
            @Override
            public void onSuccess(List<CustomerBean.DataBean> dataBeans) {
                // Cancelled through the field directly and before the success call, so the dialog
                // is gone when the view receives the list.
                view.cancelLoadDialog();
                getView().getcustomerCenterConfigSuccess(dataBeans);
            }

            @Override
            public void onFailure(String msg) {
                // Only the error case reaches getcustomerCenterConfigFail; the message string is
                // not passed on.
                getView().getcustomerCenterConfigFail();
            }
        });
    }

    public void loadOperationPoster(){
        if (view == null){
            return;
        }
        homeModel.getOperationPosterInfo(new OnLoadDatasListener<List<PosterBean.DataBean>>() {
            @Override
            public void onSuccess(List<PosterBean.DataBean> dataBeans) {
                view.cancelLoadDialog();
                getView().getOperationPosterSuccess(dataBeans);
            }

            @Override
            public void onFailure(String msg) {
                getView().getOperationPosterFail();
            }
        });
    }

    // Only checks for an attached view; no request is made.
    public void checkViewAttached(){
        if (view == null){
            return;
        }
    }

    public void loadPersonalInfo(){
        if (view == null){
            return;
        }
        homeModel.getPersonalInfo(new OnLoadDatasListener<PersonalBean.DataBean>() {
            @Override
            public void onSuccess(PersonalBean.DataBean infoBean) {
                view.cancelLoadDialog();
                getView().getPersonalInfoSuccess(infoBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getPersonalInfoFail();
            }
        });
    }

    public void loadOrderCount(){
        if (view == null){
            return;
        }
        // Unlike the three loads above, neither callback touches the loading dialog here.
        homeModel.getOrderCount(new OnLoadDatasListener<OrdercountBean.Data>() {
            @Override
            public void onSuccess(OrdercountBean.Data bean) {
                getView().getOrderCountSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getOrderCountFail();
            }
        });
    }

    public void loadMerchantApply(){
        if (view == null){
            return;
        }
        // Same pattern as the order count: the result is forwarded with no dialog handling.
        homeModel.merchantApply(new OnLoadDatasListener<MerchantApplyBeans.DataBean>() {
            @Override
            public void onSuccess(MerchantApplyBeans.DataBean merchantApplyBeans) {
                getView().getmerchantApplyInfoSuccess(merchantApplyBeans);
            }

            @Override
            public void onFailure(String msg) {
                getView().getmerchantApplyInfoFail();
            }
        });
    }

}
