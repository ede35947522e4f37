/*
 * Makes one page-numbered fetch of the help-center list, delivered as ServiceBean.DataBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.ServiceBean;

public interface IServiceListModel {
    void getHelpcenterList(int page, OnLoadDatasListener<ServiceBean.DataBean> listener);
}
