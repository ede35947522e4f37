/*
 * Pairs PlaceOrderSucc, which receives the whole SubmitOrderResultBean, with an argument-free
 * PlaceOrderFail.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.SubmitOrderResultBean;

public interface ILivePlaceOrderView extends IBaseMvpView {
    void PlaceOrderSucc(SubmitOrderResultBean bean);
    void PlaceOrderFail();
}
