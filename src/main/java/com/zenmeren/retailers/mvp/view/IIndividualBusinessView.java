/*
 * Declares success/fail callback pairs for second-half material data, image upload results as an
 * UploadImageBean.DataBean list, and merchant application data, with argument-free failures.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.SecondHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.util.List;

/**
 * Matches IEnterpriseIndividualBusinessView member for member, but neither interface extends the
 * other.
 */
public interface IIndividualBusinessView extends IBaseMvpView {
    void secondHalfMaterialSuccess(SecondHalfMaterialBeans.DataBean data);

    void secondHalfMaterialFail();

    void upLoadImgSuccess(List<UploadImageBean.DataBean> data);

    void upLoadImgFail();

    void getMerchantapplySuccess(Merchantapply.DataBean data);

    void getMerchantapplyFail();
}
