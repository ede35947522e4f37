/*
 * Receives customer messages as CustomerMessageBean.DataBean; getPage returns the page number held
 * by the view.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;

public interface FragmentMessageView extends IBaseMvpView {
    void getMessageListSuccess(CustomerMessageBean.DataBean bean);
    void getMessageListFail();


    public int getPage();
}
