/*
 * Declares two success/fail callback pairs. One delivers a single
 * CustomerPermissionsBean.DataBean, and the other delivers a List of
 * AllCustomerPermissionsBean.DataBean.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.AllCustomerPermissionsBean;
import com.zenmeren.retailers.ui.bean.CustomerPermissionsBean;

import java.util.List;

public interface IMemberView extends IBaseMvpView {
    void customerPermissionsConfigSuccess(CustomerPermissionsBean.DataBean data);

    void customerPermissionsConfigFail();

    void allcustomerPermissionsConfigSuccess(List<AllCustomerPermissionsBean.DataBean> data);

    void allcustomerPermissionsConfigFail();
}
