/*
 * Declares success/fail callback pairs for the sales list, a logistics submission answered with a
 * whole CodeBean, and a logistics list delivered as a List of LogisticsBean.DataBean.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.SalesBean;

import java.util.List;

public interface ISalesListView extends IBaseMvpView {
    void getSalesListSuccess(SalesBean.DataBean data);

    void getSalesListFail();

    void logisticsInfoSuccess(CodeBean data);

    void logisticsInfoFail();

    void getLogisticsListSuccess(List<LogisticsBean.DataBean> data);

    void getLogisticsListFail();
}
