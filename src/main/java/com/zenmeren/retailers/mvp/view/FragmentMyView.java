/*
 * Declares six success/fail pairs for a personal screen, delivering list, order-count, personal,
 * merchant-apply, poster and customer-center data. The two config-style results arrive as lists of
 * DataBean entries, the rest as single beans.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CustomerBean;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.ui.bean.MerchantApplyBeans;
import com.zenmeren.retailers.ui.bean.OrdercountBean;
import com.zenmeren.retailers.ui.bean.PersonalBean;
import com.zenmeren.retailers.ui.bean.PosterBean;

import java.util.List;

public interface FragmentMyView extends IBaseMvpView {
    /**
     * Alone among these success callbacks it receives a type String alongside the
     * MainListBean.DataBean, and the implementer must handle that value too.
     */
    void getMainListSuccess(MainListBean.DataBean listBean, String type);
    void getMainListFail();
    void getOrderCountSuccess(OrdercountBean.Data bean);
    void getOrderCountFail();

    void getPersonalInfoSuccess(PersonalBean.DataBean data);

    void getPersonalInfoFail();

    void getmerchantApplyInfoSuccess(MerchantApplyBeans.DataBean data);

    void getmerchantApplyInfoFail();

    /**
     * Returns a page number held by the implementing view.
     */
    public int getPage();
    void getOperationPosterSuccess(List<PosterBean.DataBean> data);
    void getOperationPosterFail();

    void getcustomerCenterConfigSuccess(List<CustomerBean.DataBean> data);
    void getcustomerCenterConfigFail();

}
