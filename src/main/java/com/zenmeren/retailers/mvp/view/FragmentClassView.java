/*
 * Receives the navigation entries as a list of NavigateBean.DataBean, or a fail call.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.NavigateBean;

import java.util.List;

public interface FragmentClassView extends IBaseMvpView {
    void navigateListSuccess(List<NavigateBean.DataBean> list);
    void navigateListFail();
}
