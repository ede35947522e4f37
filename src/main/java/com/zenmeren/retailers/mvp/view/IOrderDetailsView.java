/*
 * Declares success/fail callback pairs for loading order details and for cancel, confirm and
 * address update. Only the detail load delivers data.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.OrderDetailsBean;

public interface IOrderDetailsView extends IBaseMvpView {
    void getOrderDeatilsSuccess(OrderDetailsBean.DataBean data);

    void getOrderDeatilsFail();

    void cancleOrderSuccess();

    void cancleOrderFail();

    void confirmOrderSuccess();

    void confirmOrderFail();

    void updateAddressSuccess();

    void updateAddressFail();
}
