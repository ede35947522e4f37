/*
 * Model contract for the about screen: it fetches app version info and bottom tab configuration,
 * and each result goes to its own listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.AppVersionBean;
import com.zenmeren.retailers.ui.bean.OperationBottomTabBean;

public interface IAboutUsModel {
    void appVersion( OnLoadDatasListener<AppVersionBean.DataBean> onLoadDatasListener);
    void operationBottomTabInfo(OnLoadDatasListener<OperationBottomTabBean.DataBean> onLoadDatasListener);
}
