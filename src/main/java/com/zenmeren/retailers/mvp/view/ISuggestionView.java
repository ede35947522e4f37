/*
 * Declares success/fail callback pairs for multi-image upload, delivered as an
 * UploadImageBean.DataBean list, and for merchant feedback, answered with a whole CodeBean.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.util.List;

public interface ISuggestionView extends IBaseMvpView {
    void upManyLoadImgSuccess(List<UploadImageBean.DataBean> data);

    void upManyLoadImgFail();

    void merchantFeedbackSuccess(CodeBean data);

    void merchantFeedbackFail();
}
