/*
 * Drives the merchant settlement form: it submits the first half of the application material,
 * fetches merchant application data, the city list and an industry dictionary, and uploads images.
 * Three models are held as public fields, and each method calls exactly one of them. Every method
 * returns at once when no view is attached; otherwise it issues a request with a listener whose
 * success and failure callbacks forward to matching view methods. Failure messages from the models
 * are dropped, so the view only learns that a call failed. Only image upload drives a loading
 * dialog.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAddAddressModel;
import com.zenmeren.retailers.mvp.model.IBusinessSettlementModel;
import com.zenmeren.retailers.mvp.model.IPersonalCenterModel;
import com.zenmeren.retailers.mvp.view.IBusinessSettlementView;
import com.zenmeren.retailers.ui.bean.CityBeans;
import com.zenmeren.retailers.ui.bean.FirstHalfBeans;
import com.zenmeren.retailers.ui.bean.FirstHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.File;
import java.util.List;

import app.base.BasePresenter;
import app.business.model.impl.AddAddressModelImpl;
import app.business.model.impl.BusinessSettlementModelImpl;
import app.business.model.impl.PersonalCenterModelImpl;

public class BusinessSettlementPresenter extends BasePresenter<IBusinessSettlementView> {

    /**
     * Used only for image upload; the other two models serve the form data requests.
     */
    public IPersonalCenterModel personalCenterModel = new PersonalCenterModelImpl();
    public IAddAddressModel addAddressModel = new AddAddressModelImpl();
    public IBusinessSettlementModel businessSettlementModel = new BusinessSettlementModelImpl();

    /**
     * Passes the bean to the model unchanged; the presenter does no validation of its contents.
     */
    public void submitFirstHalfMaterial(FirstHalfBeans firstHalfMaterial){
        if (view == null){
            return;
        }
        businessSettlementModel.firstHalfMaterial(firstHalfMaterial, new OnLoadDatasListener<FirstHalfMaterialBeans.DataBean>() {
            @Override
            public void onSuccess(FirstHalfMaterialBeans.DataBean dataBean) {
                getView().getfirstHalfMaterialSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getfirstHalfMaterialFail();
            }
        });
    }

    public void loadCityInfo(){
        if (view == null){
            return;
        }
        // City data comes from the address model, not the settlement model.
        addAddressModel.getCityInfo(new OnLoadDatasListener<List<CityBeans.DataBean>>() {
            @Override
            public void onSuccess(List<CityBeans.DataBean> dataBeans) {
                getView().getCityInfoSuccess(dataBeans);
            }

            @Override
            public void onFailure(String msg) {
                getView().getCityInfoFail();
            }
        });
    }

    public void loadMerchantApply(){
        if (view == null){
            return;
        }
        businessSettlementModel.getMerchantapply(new OnLoadDatasListener<Merchantapply.DataBean>() {
            @Override
            public void onSuccess(Merchantapply.DataBean dataBean) {
                getView().getMerchantapplySuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getMerchantapplyFail();
            }
        });
    }

    public void loadIndustryDict(String dictCode){
        if (view == null){
            return;
        }
        // The dictionary code is passed to the model as given, and the resulting list goes to
        // getdictCodeSuccess.
        businessSettlementModel.getdictCodeInfo(dictCode, new OnLoadDatasListener<List<IndustryBeans.DataBean>>() {
            @Override
            public void onSuccess(List<IndustryBeans.DataBean> dataBeans) {
                getView().getdictCodeSuccess(dataBeans);
            }

            @Override
            public void onFailure(String msg) {
                getView().getdictCodeFail();
            }
        });
    }

    public void uploadImage(File fileImg){
        if (view == null){
            return;
        }
        // The dialog is shown before the request so it covers the whole upload; both callbacks
        // cancel it.
        getView().getLoadDialog().show();
        personalCenterModel.upLoadImg(fileImg, new OnLoadDatasListener<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> dataBeans) {
                // On success the results reach the view before the dialog is cancelled; on failure
                // the order is reversed.
                getView().upLoadImgSuccess(dataBeans);
                getView().cancelLoadDialog();
            }

            @Override
            public void onFailure(String msg) {
                getView().cancelLoadDialog();
                getView().upLoadImgFail();
            }
        });
    }

}
