/*
 * Connects a store management view to two models created in the constructor: the store management
 * model handles merchant updates and business info, and the personal center model handles image
 * upload. Each method returns when no view is attached and maps success or failure to a matching
 * view callback.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.PersonalCenterModelImpl;
import app.business.model.impl.StoreManagementModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IPersonalCenterModel;
import com.zenmeren.retailers.mvp.model.IStoreManagermentModel;
import com.zenmeren.retailers.mvp.view.IStoreManagementView;
import com.zenmeren.retailers.ui.bean.BusinessBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class StoreManagementPresenter extends BasePresenter<IStoreManagementView> {
    public IPersonalCenterModel personalCenterModel;
    public IStoreManagermentModel storeManagementModel;
    public StoreManagementPresenter(){
        personalCenterModel = new PersonalCenterModelImpl();
        storeManagementModel = new StoreManagementModelImpl();
    }

    /**
     * Forwards the given parameter map unchanged to updateMerchant and passes the response bean to
     * the view. The failure message is dropped.
     */
    public void updateMerchant(HashMap<String,String> prams) {
        if (view == null) {
            return;
        }
        storeManagementModel.updateMerchant(prams, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                getView().getupdateMerchantSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getupdateMerchantFail();
            }
        });
    }

    /**
     * Requests the business data with no arguments and hands the data bean to the view, or signals
     * failure without details.
     */
    public void loadBusinessInfo() {
        if (view == null) {
            return;
        }
        storeManagementModel.getBusinessInfo(new OnLoadDatasListener<BusinessBean.DataBean>() {
            @Override
            public void onSuccess(BusinessBean.DataBean bean) {
                getView().getBusinessInfoSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getBusinessInfoFail();
            }
        });
    }

    /**
     * The only method here that shows the load dialog. The dialog is closed in both callbacks
     * before the view gets the result, which on success is the list of uploaded image beans.
     */
    public void uploadImage(File file) {
        if (view == null) {
            return;
        }
        getView().getLoadDialog().show();
        personalCenterModel.upLoadImg(file, new OnLoadDatasListener<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> dataBeans) {
                getView().cancelLoadDialog();
                getView().upLoadImgSuccess(dataBeans);
            }

            @Override
            public void onFailure(String msg) {
                getView().cancelLoadDialog();
                getView().upLoadImgFail();
            }
        });
    }
}
