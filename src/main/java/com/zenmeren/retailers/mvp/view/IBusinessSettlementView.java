/*
 * Declares five success/fail pairs for a merchant settlement form, covering city data, apply data,
 * dictionary codes, image uploads and earlier material.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CityBeans;
import com.zenmeren.retailers.ui.bean.FirstHalfMaterialBeans;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.Merchantapply;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.util.List;

public interface IBusinessSettlementView extends IBaseMvpView {
    /**
     * Cities and dictionary codes arrive as lists, while apply data and earlier material arrive as
     * single DataBean objects.
     */
    void getCityInfoSuccess(List<CityBeans.DataBean> data);

    void getCityInfoFail();

    void getMerchantapplySuccess(Merchantapply.DataBean data);

    void getMerchantapplyFail();

    void getdictCodeSuccess(List<IndustryBeans.DataBean> data);

    void getdictCodeFail();
    /**
     * Uploaded images come back as a list, one entry per UploadImageBean.DataBean.
     */
    void upLoadImgSuccess(List<UploadImageBean.DataBean> dataBeans);

    void upLoadImgFail();
    void getfirstHalfMaterialSuccess(FirstHalfMaterialBeans.DataBean data);

    void getfirstHalfMaterialFail();

}
