/*
 * Fetches paged balance-detail and integral lists, each filtered by a type string, with the page
 * also passed as a string.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.BalanceDeatilsBean;
import com.zenmeren.retailers.ui.bean.IntegralBean;

public interface IFrBalanceModel {
    void getBalanceList(String type,String page, OnLoadDatasListener<BalanceDeatilsBean.DataBean> listener);
    void getJifenList(String type, String page, OnLoadDatasListener<IntegralBean.DataBean> listener);
}
