/*
 * Model contract for merchant messages: a paged message list, home summary data, and an action on
 * messages named by an ids string.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.BusinessHomeBean;
import com.zenmeren.retailers.ui.bean.BusinessMessageBean;
import com.zenmeren.retailers.ui.bean.CodeBean;

public interface IBusinessMessageModel {
    void BusinessMessageInfo(int page, OnLoadDatasListener<BusinessMessageBean.DataBean> onLoadDatasListener);
    void getBusineeHomeInfo(OnLoadDatasListener<BusinessHomeBean.DataBean> onLoadDatasListener);
    /**
     * Takes ids as one string, so several ids must be joined in the format the implementation
     * expects.
     */
    void merchantMessageItem(String ids,OnLoadDatasListener<CodeBean> onLoadDatasListener);

}
