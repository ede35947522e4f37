/*
 * Declares four success/fail pairs for a merchant order detail screen: details arrive as
 * BusinessOrderDeatilsBean.DataBean.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.BusinessOrderDeatilsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;

public interface IBusinessOrderDetailsView extends IBaseMvpView {
    void getBusinessOrderDeatilsSuccess(BusinessOrderDeatilsBean.DataBean data);

    void getBusinessOrderDeatilsFail();
    /**
     * The deliver, deliversucc and cancel results each hand over the whole CodeBean rather than a
     * nested DataBean.
     */
    void deliverOrderSuccess(CodeBean data);

    void deliverOrderFail();
    void deliversuccOrderSuccess(CodeBean data);

    void deliversuccOrderFail();
    void cancelMerchantOrderSuccess(CodeBean data);

    void cancelMerchantOrderFail();
}
