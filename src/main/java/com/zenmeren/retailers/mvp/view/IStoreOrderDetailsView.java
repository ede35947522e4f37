/*
 * Declares callbacks for order detail loading, cancel, confirm, delete and re-order. Confirm and
 * re-order have only success callbacks, and only detail loading delivers data.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;

public interface IStoreOrderDetailsView extends IBaseMvpView {
    void getOrderDeatilsSuccess(OrderDetailsBean.DataBean data);

    void getOrderDeatilsFail();

    void cancleOrderSuccess();

    void cancleOrderFail();

    void confirmOrderSuccess();

    void deleteOrderSuccess();

    void deleteOrderFail();
    void  againOrderSuccess();
}
