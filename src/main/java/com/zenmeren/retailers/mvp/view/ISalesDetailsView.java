/*
 * Declares success/fail callback pairs for work order info, a logistics submission answered with a
 * whole CodeBean, and a logistics list delivered as a List of LogisticsBean.DataBean.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.SalesDeatilsBeans;

import java.util.List;

public interface ISalesDetailsView extends IBaseMvpView {
    void getworkOrderInfoSuccess(SalesDeatilsBeans.DataBean data);

    void getworkOrderInfoFail();

    void logisticsInfoSuccess(CodeBean data);

    void logisticsInfoFail();

    void getLogisticsListSuccess(List<LogisticsBean.DataBean> data);

    void getLogisticsListFail();
}
