/*
 * Uploads one image file and receives a List of UploadImageBean.DataBean; logs out with an
 * fr_token string and receives a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.File;
import java.util.List;

public interface IPersonalCenterModel {
    void upLoadImg(File file, OnLoadDatasListener<List<UploadImageBean.DataBean>> listener);
    void loginOut(String fr_token, OnLoadDatasListener<CodeBean> listener);


}
