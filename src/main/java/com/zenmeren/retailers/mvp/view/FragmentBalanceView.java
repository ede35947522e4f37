/*
 * Holds two separate success/fail pairs, one delivering a BalanceDeatilsBean.DataBean and the
 * other an IntegralBean.DataBean; neither fail callback carries a cause.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.BalanceDeatilsBean;
import com.zenmeren.retailers.ui.bean.IntegralBean;

public interface FragmentBalanceView  extends IBaseMvpView {
    void getBalanceListSuccess(BalanceDeatilsBean.DataBean data);
    void getBalanceListFail();
    void getIntegralListSuccess(IntegralBean.DataBean data);
    void getIntegralListFail();
}
