/*
 * Declares five success/fail pairs for adding a product, covering image uploads, merchant item
 * data, business data and the item save result.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.BusinessBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.MerchantitemBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.util.List;

public interface IAddProductView extends IBaseMvpView {

    void upLoadImgSuccess(List<UploadImageBean.DataBean> dataBeans);

    void upLoadImgFail();
    void getmerchantitemInfoSuccess(MerchantitemBean.DataBean data);

    void getmerchantitemInfoFail();
    void getBusinessInfoSuccess(BusinessBean.DataBean data);

    void getBusinessInfoFail();
    /**
     * The item save result passes the whole CodeBean, not a nested DataBean.
     */
    void MerchantItemSuccess(CodeBean data);

    void MerchantItemFail();
    /**
     * Takes the same list type as the single upload callback, so implementers can tell the two
     * apart only by which method is invoked.
     */
    void upManyLoadImgSuccess(List<UploadImageBean.DataBean> dataBeans);

    void upManyLoadImgFail();
}
