/*
 * Uploads one image File or several images given as path Strings, and submits an ApplySalesBeans
 * work order, all through ApiManager. Each result goes back to an OnLoadDatasListener. Both upload
 * methods answer with a List of UploadImageBean.DataBean, so one listener type fits either.
 * Failures reach the listener as the message only.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IEditDetailsModel;
import com.zenmeren.retailers.ui.bean.ApplySalesBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class EditDetailsModel implements IEditDetailsModel {

    @Override
    public void upLoadImg(File file, final OnLoadDatasListener<List<UploadImageBean.DataBean>> listener) {
        // The File is passed as given, with no existence, size or null check here.
        ApiManager.getInstance().uploadImage(file, new ResponseObserver<List<UploadImageBean.DataBean>>() {

            @Override
            public void onSuccess(List<UploadImageBean.DataBean> dataBeans) throws Exception {
                listener.onSuccess(dataBeans);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    /**
     * UnsupportedEncodingException is a checked exception the caller must handle. If it is thrown,
     * it leaves this call directly and never reaches listener.onFailure.
     */
    @Override
    public void uploadMultiImgs(List<String> files, final OnLoadDatasListener<List<UploadImageBean.DataBean>> listener) throws UnsupportedEncodingException {
        // files holds path Strings rather than File objects, unlike upLoadImg. An empty list is
        // forwarded as is.
        ApiManager.getInstance().uploadMultiImages(files, new ResponseObserver<List<UploadImageBean.DataBean>>() {

            @Override
            public void onSuccess(List<UploadImageBean.DataBean> dataBeans) throws Exception {
                listener.onSuccess(dataBeans);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });

    }

    @Override
    public void workOrder(ApplySalesBeans applySalesBeans, final OnLoadDatasListener<CodeBean> listener) {
        // applySalesBeans goes out as a single object, and none of its fields are read or checked
        // here.
        ApiManager.getInstance().workOrder(applySalesBeans, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean data) throws Exception {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

}
