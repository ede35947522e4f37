package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.OrderListBean;

/**
 * Uses the same order-list payload as the live order view, but declares no order actions.
 */
public interface FragmentOrderView extends IBaseMvpView {
    void getOrderListSuccess(OrderListBean.DataBean data);
    void getOrderListFail();
}
