/*
 * Drives the add/edit product screen. Each public method first checks that a view is attached,
 * then hands its input to one of four model objects and routes the model's callback to a matching
 * success or failure method on the view. Creating and updating a product share the same view
 * callbacks, so the callback alone does not say which call finished. The upload methods show the
 * view's loading dialog before the request starts. On failure, every product and upload request
 * closes the dialog, while success paths leave closing it to the view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.AddProductModelImpl;
import app.business.model.impl.EditDetailsModel;
import app.business.model.impl.PersonalCenterModelImpl;
import app.business.model.impl.StoreManagementModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAddProductModel;
import com.zenmeren.retailers.mvp.model.IEditDetailsModel;
import com.zenmeren.retailers.mvp.model.IPersonalCenterModel;
import com.zenmeren.retailers.mvp.model.IStoreManagermentModel;
import com.zenmeren.retailers.mvp.view.IAddProductView;
import com.zenmeren.retailers.ui.bean.BusinessBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.MerchantItemBeans;
import com.zenmeren.retailers.ui.bean.MerchantitemBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class AddProductPresenter extends BasePresenter<IAddProductView> {
    /**
     * The four models are created once in the constructor and reused by every request. They are
     * public fields, so other code can swap in a different model instance after construction.
     */
    public IEditDetailsModel editDetailsModel;
    public IPersonalCenterModel personalCenterModel;
    public IAddProductModel addProductModel;
    public IStoreManagermentModel storeManagementModel;
    public AddProductPresenter() {
        editDetailsModel = new EditDetailsModel();
        personalCenterModel = new PersonalCenterModelImpl();
        addProductModel = new AddProductModelImpl();
        storeManagementModel = new StoreManagementModelImpl();
    }

    /**
     * Sends an edited product to the model's update call. On success the returned CodeBean goes to
     * the same MerchantItemSuccess that addMerchantItem uses. On failure the loading dialog is
     * closed before the failure is reported.
     */
    public void updateMerchantItem(MerchantItemBeans merchantItemBeans) {
        // With no view attached there is nowhere to deliver the result, so no request is started
        // at all.
        if (view == null)
            return;
        addProductModel.UpdatemerchantItem(merchantItemBeans, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean datas) {
                getView().MerchantItemSuccess(datas);
            }

            @Override
            public void onFailure(String code) {
                getView().cancelLoadDialog();
                getView().MerchantItemFail();
            }
        });
    }
    /**
     * Creates a new product through the model's merchantItem call. Results reach the view exactly
     * as in updateMerchantItem.
     */
    public void addMerchantItem(MerchantItemBeans merchantItemBeans) {
        if (view == null)
            return;
        addProductModel.merchantItem(merchantItemBeans, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean datas) {
                getView().MerchantItemSuccess(datas);
            }

            @Override
            public void onFailure(String code) {
                getView().cancelLoadDialog();
                getView().MerchantItemFail();
            }
        });
    }

    public void loadBusinessInfo() {
        if (view == null)
            return;
        // Unlike the product requests, a failure here does not call cancelLoadDialog.
        storeManagementModel.getBusinessInfo(new OnLoadDatasListener<BusinessBean.DataBean>() {
            @Override
            public void onSuccess(BusinessBean.DataBean datas) {
                getView().getBusinessInfoSuccess(datas);
            }

            @Override
            public void onFailure(String code) {
                getView().getBusinessInfoFail();
            }
        });
    }
    /**
     * Fetches one product's details by id so the screen can be filled in for editing. Failure
     * closes the loading dialog before reporting.
     */
    public void loadMerchantItemInfo(String id) {
        if (view == null)
            return;
        addProductModel.getmerchantitemInfo(id, new OnLoadDatasListener<MerchantitemBean.DataBean>() {
            @Override
            public void onSuccess(MerchantitemBean.DataBean datas) {
                getView().getmerchantitemInfoSuccess(datas);
            }

            @Override
            public void onFailure(String code) {
                getView().cancelLoadDialog();
                getView().getmerchantitemInfoFail();
            }
        });
    }
    /**
     * 上传多张图片
     */
    public void uploadImages(List<String> paths) throws UnsupportedEncodingException {
        if (view == null)
            return;
        // The dialog is opened here rather than by the caller. Success does not close it here;
        // only the failure path calls cancelLoadDialog.
        getView().getLoadDialog().show();

        // All local paths go to a single model call, and the success callback receives a list of
        // upload results rather than one callback per image.
        editDetailsModel.uploadMultiImgs(paths, new OnLoadDatasListener<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> upLoadBeans) {
                getView().upManyLoadImgSuccess(upLoadBeans);
            }
            @Override
            public void onFailure(String code) {
                getView().cancelLoadDialog();
                getView().upManyLoadImgFail();
            }
        });


    }
    /**
     * 上传一张图片
     */
    public void uploadImage(File pic) {
        if (view == null)
            return;
        getView().getLoadDialog().show();
        // Single-image upload goes through personalCenterModel, yet its success callback also
        // receives a list of upload results.
        personalCenterModel.upLoadImg(pic, new OnLoadDatasListener<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> upLoadBean) {
                getView().upLoadImgSuccess(upLoadBean);
            }

            @Override
            public void onFailure(String code) {
                getView().cancelLoadDialog();
                getView().upLoadImgFail();
            }
        });
    }





}
