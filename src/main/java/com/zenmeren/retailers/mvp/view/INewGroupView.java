/*
 * Declares five success/fail callback pairs: account flow records, income records, the item group
 * list, adding a group and updating a group. The add and update results arrive as a whole CodeBean
 * rather than a DataBean, and every failure callback takes no argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CapitalDetailsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ItemGroupBeans;
import com.zenmeren.retailers.ui.bean.RevenueRecordBean;

import java.util.List;

public interface INewGroupView extends IBaseMvpView {
    void getAccountflowRecordSuccess(CapitalDetailsBean.DataBean data);

    void getAccountflowRecordFail();

    void getAccountflowRecordIncomeSuccess(RevenueRecordBean.DataBean data);

    void getAccountflowRecordIncomeFail();

    void getitemGroupSuccess(List<ItemGroupBeans.DataBean> data);

    void getitemGroupFail();

    void getaddGroupSuccess(CodeBean data);

    void getaddGroupFail();

    void getupdateGroupSuccess(CodeBean data);

    void getupdateGroupFail();
}
