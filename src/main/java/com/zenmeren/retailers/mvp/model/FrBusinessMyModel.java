/*
 * Model contract that fetches the merchant's own profile data and hands the DataBean to the
 * supplied listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;

public interface FrBusinessMyModel {
    void getMerchantMyInfo(OnLoadDatasListener<MerchantMyBean.DataBean> onLoadDatasListener);

}
