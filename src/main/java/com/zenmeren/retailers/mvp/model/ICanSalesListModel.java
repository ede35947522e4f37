/*
 * Model contract that loads one int-numbered page of CanSaleBeans data into the listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CanSaleBeans;

public interface ICanSalesListModel {
    void getCanSaleInfo(int page,OnLoadDatasListener<CanSaleBeans.DataBean> onLoadDatasListener);
}
