/*
 * Pairs a success callback carrying CircleOtherBean.DataBean with a failure callback that takes no
 * argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CircleOtherBean;

public interface IMyCircleView extends IBaseMvpView {
    void getCircleOtherInfoSuccess(CircleOtherBean.DataBean data);

    void getCircleOtherInfoFail();
}
