/*
 * Declares four success/fail pairs for a merchant home screen, covering business messages, home
 * data and customer messages, each delivered as a nested DataBean.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.BusinessHomeBean;
import com.zenmeren.retailers.ui.bean.BusinessMessageBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;

public interface FragmentBusinessHomeView extends IBaseMvpView {
    void getBusinessMessageInfoFail();

    void getBusinessMessageInfoSuccess(BusinessMessageBean.DataBean data);
    void getBusineeHomeInfoSuccess(BusinessHomeBean.DataBean data);

    void getBusineeHomeInfoFail();


    void getMessageListSuccess(CustomerMessageBean.DataBean data);
    void getMessageListFail();

    /**
     * Unlike the other three success callbacks, this one passes the whole CodeBean rather than a
     * nested DataBean.
     */
    void merchantMessageItemSuccess(CodeBean data);
    void merchantMessageItemFail();
}
