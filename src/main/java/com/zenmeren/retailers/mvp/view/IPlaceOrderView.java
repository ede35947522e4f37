/*
 * Declares two success/fail callback pairs. PlaceOrderSucc receives PlaceOrderSuccesBean.Data,
 * getPlaceOrderSucc receives PlaceOrderBean.Data, and both failures take no argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.PlaceOrderBean;
import com.zenmeren.retailers.ui.bean.PlaceOrderSuccesBean;

public interface IPlaceOrderView extends IBaseMvpView {
    void PlaceOrderSucc(PlaceOrderSuccesBean.Data data);

    void PlaceOrderFail();

    void getPlaceOrderSucc(PlaceOrderBean.Data data);

    void getPlaceOrderFail();
}
