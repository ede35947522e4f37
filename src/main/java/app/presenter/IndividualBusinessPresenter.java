/*
 * Drives a merchant application screen with three models: one uploads images, one submits the
 * second part of the material, and one fetches existing application data. Every method returns at
 * once when no view is attached, and otherwise reports back through a paired success or failure
 * view method. Only the image upload shows a loading dialog, which it closes on both outcomes.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusinessSettlementModel;
import com.zenmeren.retailers.mvp.model.IIndividualBusinessModel;
import com.zenmeren.retailers.mvp.model.IPersonalCenterModel;
import com.zenmeren.retailers.mvp.view.IIndividualBusinessView;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.SecondHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import app.base.BasePresenter;
import app.business.model.impl.BusinessSettlementModelImpl;
import app.business.model.impl.IndividualBusinessModelImpl;
import app.business.model.impl.PersonalCenterModelImpl;

import java.io.File;
import java.util.List;

public class IndividualBusinessPresenter extends BasePresenter<IIndividualBusinessView> {
    public IPersonalCenterModel personalModel=new PersonalCenterModelImpl();
    public IIndividualBusinessModel individualModel=new IndividualBusinessModelImpl();
    public IBusinessSettlementModel settlementModel = new BusinessSettlementModelImpl();

    /**
     * The six strings go to the model in the order received; no field is checked here, so empty or
     * null values reach the model as given.
     */
    public void submitSecondHalfMaterial(String name, String phone, String s_nuber_id_picture_s, String s_license_picture_s, String address, String num) {
        if (view == null) {
            return;
        }

        individualModel.secondHalfMaterial(name, phone, s_nuber_id_picture_s, s_license_picture_s, address, num,
                new OnLoadDatasListener<SecondHalfMaterialBeans.DataBean>() {
                    @Override
                    public void onSuccess(SecondHalfMaterialBeans.DataBean dataBean) {
                        getView().secondHalfMaterialSuccess(dataBean);
                    }

                    @Override
                    public void onFailure(String strMsg) {
                        getView().secondHalfMaterialFail();
                    }
                });
    }


    public void loadMerchantApply() {
        if (view == null) {
            return;
        }

        // No parameters are sent from here; the result arrives as a single Merchantapply.DataBean.
        settlementModel.getMerchantapply(new OnLoadDatasListener<Merchantapply.DataBean>() {
            @Override
            public void onSuccess(Merchantapply.DataBean codeBeans) {
                getView().getMerchantapplySuccess(codeBeans);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().getMerchantapplyFail();
            }
        });
    }

    public void uploadImage(File files) {
        if (view == null) {
            return;
        }
        // The dialog is shown before the request starts, so it covers the whole upload.
        getView().getLoadDialog().show();

        personalModel.upLoadImg(files, new OnLoadDatasListener<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> codeBeans) {
                // On success the image list reaches the view before the dialog closes; on failure
                // the order is reversed and the dialog closes first.
                getView().upLoadImgSuccess(codeBeans);
                getView().cancelLoadDialog();
            }

            @Override
            public void onFailure(String strMsg) {
                getView().cancelLoadDialog();
                getView().upLoadImgFail();
            }
        });
    }
}
