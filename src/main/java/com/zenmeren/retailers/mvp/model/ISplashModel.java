/*
 * Makes one parameterless fetch that delivers a SplashBean.DataBean to the listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.SplashBean;

public interface ISplashModel {
    void getSplashInfo(OnLoadDatasListener<SplashBean.DataBean> listener);
}
