/*
 * Declares success/fail callback pairs for business info, image upload delivered as an
 * UploadImageBean.DataBean list, and a merchant update answered with a whole CodeBean.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.BusinessBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.util.List;

public interface IStoreManagementView extends IBaseMvpView {
    void getBusinessInfoSuccess(BusinessBean.DataBean data);

    void getBusinessInfoFail();

    void upLoadImgSuccess(List<UploadImageBean.DataBean> data);

    void upLoadImgFail();

    void getupdateMerchantSuccess(CodeBean data);

    void getupdateMerchantFail();
}
