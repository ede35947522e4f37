/*
 * Fetches the merchant's profile data for the "my" fragment through a single model call, and
 * passes the data bean or a failure signal to the view. No request is made when no view is
 * attached, and the failure message is not passed on.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.MerchantMyModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.FrBusinessMyModel;
import com.zenmeren.retailers.mvp.view.FragmentBusinessMyView;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;

public class BusinessMyPresenter extends BasePresenter<FragmentBusinessMyView> {

    public FrBusinessMyModel model;

    public BusinessMyPresenter() {
        model = new MerchantMyModelImpl();
    }

    public void loadMerchantMyInfo(){
        if(null == view) return;
        model.getMerchantMyInfo(new OnLoadDatasListener<MerchantMyBean.DataBean>() {
            @Override
            public void onSuccess(MerchantMyBean.DataBean dataBean) {
                getView().getMerchantMyInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String error) {
                getView().getMerchantMyInfoFail();
            }
        });
    }

}
