/*
 * Pairs a success callback carrying ServiceBean.DataBean with a failure callback that takes no
 * argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.ServiceBean;

public interface IServiceView extends IBaseMvpView {
    void getHelpcenterListSuccess(ServiceBean.DataBean data);

    void getHelpcenterListFail();
}
