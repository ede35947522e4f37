/*
 * Fetches two paged lists; getFans takes its type and page as strings, while getMerchantMember
 * takes an int page.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.FansBean;
import com.zenmeren.retailers.ui.bean.MerchantMemberBeans;

public interface IFansListModel {
    void getFans( String type,String page,OnLoadDatasListener<FansBean.DataBean> listener);
    void getMerchantMember(int page, OnLoadDatasListener<MerchantMemberBeans.DataBean> listener);
}
