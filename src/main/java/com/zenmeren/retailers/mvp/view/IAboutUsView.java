/*
 * Receives app version data as AppVersionBean.DataBean, or a fail call.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.AppVersionBean;

public interface IAboutUsView extends IBaseMvpView {

    void appVersionSuccess(AppVersionBean.DataBean data);

    void appVersionFail();
}
