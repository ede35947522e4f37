/*
 * Uploads images, either one File or a list of path strings, and submits an ApplySalesBeans body;
 * every result arrives through a listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.ApplySalesBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;

public interface IEditDetailsModel {
    void upLoadImg(File file, OnLoadDatasListener<List<UploadImageBean.DataBean>> listener);
    /**
     * Declares UnsupportedEncodingException, so callers must catch or rethrow it, which the
     * single-file upload does not require.
     */
    void uploadMultiImgs(List<String> imgs, OnLoadDatasListener<List<UploadImageBean.DataBean>> listener) throws UnsupportedEncodingException;

    void workOrder(ApplySalesBeans body, OnLoadDatasListener<CodeBean> listener);
}
