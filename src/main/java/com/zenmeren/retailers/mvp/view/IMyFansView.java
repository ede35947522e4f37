/*
 * Declares success/fail callback pairs for fans and merchant member data, plus getPage, through
 * which the implementer supplies the current page number.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.FansBean;
import com.zenmeren.retailers.ui.bean.MerchantMemberBeans;

public interface IMyFansView extends IBaseMvpView {
    void getFansSuccess(FansBean.DataBean data);

    void getFansFail();

    void getMerchantMemberSuccess(MerchantMemberBeans.DataBean data);

    void getMerchantMemberFail();

    int getPage();
}
