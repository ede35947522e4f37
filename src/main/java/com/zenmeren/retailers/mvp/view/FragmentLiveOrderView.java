/*
 * Delivers a paged order list as OrderListBean.DataBean, and reports delete, cancel, confirm and
 * repeat-order results mostly without data.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.OrderListBean;

public interface FragmentLiveOrderView extends IBaseMvpView {
    void getOrderListSuccess(OrderListBean.DataBean data);
    void getOrderListFail();
    void deleteOrderSuccess();
    void deleteOrderFail();
    void cancleOrderSuccess();
    void cancleOrderFail();
    void confirmOrderSuccess();
    /**
     * Passes back an int order id, the only identifier any callback in this interface hands over.
     */
    void againOrderSuccess(int orderId);
    void againOrderFail();
}
