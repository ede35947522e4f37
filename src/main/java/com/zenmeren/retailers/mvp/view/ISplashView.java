/*
 * Pairs getSuccess, which carries SplashBean.DataBean, with an argument-free getFail.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.SplashBean;

public interface ISplashView extends IBaseMvpView {
    void getSuccess(SplashBean.DataBean data);
    void getFail();
}
