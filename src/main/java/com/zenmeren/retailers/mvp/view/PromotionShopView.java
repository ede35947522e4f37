/*
 * Pairs a success callback carrying MerchantMyBean.DataBean with a failure callback that takes no
 * argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.MerchantMyBean;

public interface PromotionShopView extends IBaseMvpView {

    void getMerchantMyInfoSuccess(MerchantMyBean.DataBean data);
    void getMerchantMyInfoFail();
}
