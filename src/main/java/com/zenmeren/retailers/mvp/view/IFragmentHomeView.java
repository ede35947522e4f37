/*
 * Declares success/fail callback pairs for banner, main list and home pop data, with every failure
 * taking no argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.BannerBean;
import com.zenmeren.retailers.ui.bean.HomePopBeans;
import com.zenmeren.retailers.ui.bean.MainListBean;

public interface IFragmentHomeView extends IBaseMvpView {
    void getBannerSuccess(BannerBean.Data data);

    void getBannerFail();

    void getMainListSuccess(MainListBean.DataBean data);

    void getMainListFail();

    void getHomePopSuccess(HomePopBeans.Data popBeans);

    void getHomePopFail();

    /**
     * The implementer supplies the page number on demand, so it owns the paging state.
     */
    int getPage();

}
