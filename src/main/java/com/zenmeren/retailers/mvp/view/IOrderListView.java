/*
 * Declares argument-free success/fail callback pairs for cancel, confirm, delete and address
 * update, so no result data reaches the view.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;

public interface IOrderListView extends IBaseMvpView {
    void cancleOrderSuccess();

    void cancleOrderFail();

    void confirmOrderSuccess();

    void confirmOrderFail();

    void deleteOrderSuccess();

    void deleteOrderFail();

    void updateAddressSuccess();

    void updateAddressFail();
}
