/*
 * Presenter that drives a merchant-application screen through three models. One uploads a single
 * image file, one loads an existing merchant application, and one submits six identity and permit
 * values as the second half of the material. Each method returns early when no view is attached.
 * Otherwise it issues one request and routes the listener's result to a paired success or failure
 * method on the view. Only the image upload shows the view's loading dialog, and both of its
 * outcomes close it.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.BusinessSettlementModelImpl;
import app.business.model.impl.IndividualBusinessModelImpl;
import app.business.model.impl.PersonalCenterModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusinessSettlementModel;
import com.zenmeren.retailers.mvp.model.IIndividualBusinessModel;
import com.zenmeren.retailers.mvp.model.IPersonalCenterModel;
import com.zenmeren.retailers.mvp.view.IEnterpriseIndividualBusinessView;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.SecondHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.File;
import java.util.List;

public class EnterpriseIndividualBusinessPresenter extends BasePresenter<IEnterpriseIndividualBusinessView> {

    /**
     * Used here only for the single-image upload.
     */
    public IPersonalCenterModel personalCenterModel;
    public IBusinessSettlementModel businessSettlementModel;
    public IIndividualBusinessModel individualBusinessModel;

    public EnterpriseIndividualBusinessPresenter() {
        personalCenterModel = new PersonalCenterModelImpl();
        businessSettlementModel = new BusinessSettlementModelImpl();
        individualBusinessModel = new IndividualBusinessModelImpl();
    }

    /**
     * The six strings are passed to the model unchanged and in this order, and none of them is
     * checked here.
     */
    public void submitSecondHalfMaterial(String identityFront, String identityBack, String businHosemen, String inhandPerson,
                                         String permitFront, String permitBack) {
        if (view == null)
            return;
        individualBusinessModel.secondHalfMaterial(identityFront, identityBack, businHosemen, inhandPerson, permitFront, permitBack, new OnLoadDatasListener<SecondHalfMaterialBeans.DataBean>() {
            @Override
            public void onSuccess(SecondHalfMaterialBeans.DataBean dataBean) {
                getView().secondHalfMaterialSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().secondHalfMaterialFail();
            }
        });
    }

    public void loadMerchantApply(){
        if (view == null)
            return;
        businessSettlementModel.getMerchantapply(new OnLoadDatasListener<Merchantapply.DataBean>() {
            @Override
            public void onSuccess(Merchantapply.DataBean bean) {
                getView().getMerchantapplySuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getMerchantapplyFail();
            }
        });
    }

    public void uploadImage(File file) {
        if (view == null)
            return;
        // The dialog is shown before the request starts so that it covers the whole upload, and
        // each listener branch cancels it.
        getView().getLoadDialog().show();
        personalCenterModel.upLoadImg(file, new OnLoadDatasListener<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> beans) {
                // On success the beans reach the view before the dialog is cancelled, whereas on
                // failure the dialog is cancelled first.
                getView().upLoadImgSuccess(beans);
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
