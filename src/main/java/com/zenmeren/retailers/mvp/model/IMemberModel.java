/*
 * Fetches two permission configs with no inputs; one yields a single
 * CustomerPermissionsBean.DataBean and the other a List of AllCustomerPermissionsBean.DataBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.AllCustomerPermissionsBean;
import com.zenmeren.retailers.ui.bean.CustomerPermissionsBean;

import java.util.List;

public interface IMemberModel {
    void customerPermissionsConfig(OnLoadDatasListener<CustomerPermissionsBean.DataBean> listener);
    void allcustomerPermissionsConfig(OnLoadDatasListener<List<AllCustomerPermissionsBean.DataBean>> listener);
}
