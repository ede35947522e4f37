/*
 * Declares four success/fail pairs: business orders and products arrive as nested DataBean types.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.BusinessOrderBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ProductListBeans;

public interface FragmentCommodityManagerView extends IBaseMvpView {
    void getBusinessOrderInfoSuccess(BusinessOrderBeans.DataBean data);

    void getBusinessOrderInfoFail();
    void getProductListSuccess(ProductListBeans.DataBean data);

    void getProductListFail();

    /**
     * The status change and the stock update both pass the whole CodeBean instead of a nested
     * DataBean.
     */
    void getstatusProSuccess(CodeBean data);

    void getstatusProFail();
    void UpdatemerchantstockSuccess(CodeBean data);

    void UpdatemerchantstockFail();

}
