/*
 * Declares three success/fail callback pairs: single image upload and multi-image upload, both
 * delivered as UploadImageBean.DataBean lists, and a work order answered with a whole CodeBean.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.util.List;

public interface IEditDetailsView extends IBaseMvpView {
    void upLoadImgSuccess(List<UploadImageBean.DataBean> data);

    void upLoadImgFail();

    void workOrderSuccess(CodeBean bean);

    void workOrderFail();

    /**
     * Has the same list type as upLoadImgSuccess, so an implementer can handle the two upload
     * paths separately.
     */
    void upManyLoadImgSuccess(List<UploadImageBean.DataBean> data);

    void upManyLoadImgFail();
}
