/*
 * Loads the merchant's own info for the promotion shop view through the business model, returning
 * early with no view and forwarding success data or a failure signal.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.FrBusinessMyModel;
import com.zenmeren.retailers.mvp.view.PromotionShopView;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;

import app.base.BasePresenter;
import app.business.model.impl.MerchantMyModelImpl;

public class PromotionShopPresenter extends BasePresenter<PromotionShopView> {

    /**
     * Declared as the model interface but built from the merchant model implementation; public, so
     * it can be replaced.
     */
    public FrBusinessMyModel businessMyModel = new MerchantMyModelImpl();

    public void loadMerchantInfo(){
        if (view == null){
            return;
        }
        businessMyModel.getMerchantMyInfo(new OnLoadDatasListener<MerchantMyBean.DataBean>() {
            @Override
            public void onSuccess(MerchantMyBean.DataBean MyBean) {
                getView().getMerchantMyInfoSuccess(MyBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getMerchantMyInfoFail();
            }
        });
    }
}
