/*
 * Declares success/fail callback pairs for image upload, customer edit, third-account binding and
 * logout. Only the upload success delivers data, as an UploadImageBean.DataBean list.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.util.List;

public interface IPersonalCenterView extends IBaseMvpView {
    void upLoadImgSuccess(List<UploadImageBean.DataBean> data);

    void upLoadImgFail();

    void customerEditSuccess();

    void customerEditFail();

    void bindThirdAccountSuccess();

    void bindThirdAccountFail();

    void LoginOutSuccess();

    void LoginOutFail();
}
