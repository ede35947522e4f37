/*
 * Receives a MainListBean.DataBean page, and exposes four getters for the page, id, type and
 * keyword held by the view.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.MainListBean;

public interface IClassListView extends IBaseMvpView {
    void ClassListSuccess(MainListBean.DataBean listBean);

    void ClassListFail();
    public int getPage();
    public String getId();
    public String getType();
    public String  getKeyword();
}
