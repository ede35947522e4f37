package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.IndustryBeans;
import com.zenmeren.retailers.ui.bean.LiveProductBean;
import com.zenmeren.retailers.ui.bean.LiveStoreBean;

import java.util.List;

/**
 * None of the three loads declares a failure callback here, only success callbacks.
 */
public interface FragmentLiveView extends IBaseMvpView {
    /**
     * Every callback here has an empty body by default, so calling one never changes the view or
     * reads its list.
     */
    default void getStoreListSuccess(List<LiveStoreBean.ListBean> listBeans){

    }

    default void getStoreTypeListSuccess(List<IndustryBeans.DataBean> dataBeans){

    }

    default void getProductListSuccess(List<LiveProductBean.ListBean> listBeans){

    }
}
