/*
 * Fetches paged customer and notice messages; both deliver CustomerMessageBean.DataBean to the
 * listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;

public interface IFrMessageListModel {
    void getCustomerMessage(int page, OnLoadDatasListener<CustomerMessageBean.DataBean> listener);
    void getNoticeMessage(int page, OnLoadDatasListener<CustomerMessageBean.DataBean> listener);
}
