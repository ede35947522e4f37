/*
 * Receives a MerchantMyBean.DataBean on success, or a fail call with no details.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;

public interface FragmentBusinessMyView extends IBaseMvpView {
    void getMerchantMyInfoFail();
    void getMerchantMyInfoSuccess(MerchantMyBean.DataBean data);
}
