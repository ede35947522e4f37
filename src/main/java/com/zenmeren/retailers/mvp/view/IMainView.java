/*
 * Declares success/fail callback pairs for app version data and bottom tab data. Both success
 * callbacks take a DataBean, and both failures take no argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.AppVersionBean;
import com.zenmeren.retailers.ui.bean.OperationBottomTabBean;

public interface IMainView extends IBaseMvpView {
    void appVersionSuccess(AppVersionBean.DataBean data);

    void appVersionFail();
    void operationBottomTabInfoSuccess(OperationBottomTabBean.DataBean data);

    void operationBottomTabInfoFail();
}
