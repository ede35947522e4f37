/*
 * Declares a main list success/fail pair plus getPage, which the implementer answers with the page
 * number.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.MainListBean;

public interface IPaySuccessView extends IBaseMvpView {
    void getMainListSuccess(MainListBean.DataBean data);

    void getMainListFail();

    int getPage();
}
