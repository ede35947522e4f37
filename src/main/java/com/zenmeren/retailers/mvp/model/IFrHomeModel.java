/*
 * Makes seven fetches, each returning void and reporting through its listener with its own result
 * type. Only handleHomeList is paged, by an int page; the others take no input besides the
 * listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CustomerBean;
import com.zenmeren.retailers.ui.bean.HomePopBeans;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.ui.bean.MerchantApplyBeans;
import com.zenmeren.retailers.ui.bean.OrdercountBean;
import com.zenmeren.retailers.ui.bean.PersonalBean;
import com.zenmeren.retailers.ui.bean.PosterBean;

import java.util.List;

public interface IFrHomeModel {
    void getPersonalInfo(OnLoadDatasListener<PersonalBean.DataBean> listener);
    void merchantApply(OnLoadDatasListener<MerchantApplyBeans.DataBean> listener);
    void getHomePop(OnLoadDatasListener<HomePopBeans.Data> listener);
    /**
     * This call and customerCenterConfig deliver a List, where the other fetches deliver a single
     * bean.
     */
    void getOperationPosterInfo(OnLoadDatasListener<List<PosterBean.DataBean>> listener);
    void customerCenterConfig(OnLoadDatasListener<List<CustomerBean.DataBean>> listener);
    void handleHomeList(int page, OnLoadDatasListener<MainListBean.DataBean> listener);
    void getOrderCount(OnLoadDatasListener<OrdercountBean.Data>listener);
}
