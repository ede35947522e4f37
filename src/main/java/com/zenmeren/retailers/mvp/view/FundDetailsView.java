/*
 * Receives fund flow details as FlowDetailsBeans.DataBean, or a fail call with no details.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.FlowDetailsBeans;

public interface FundDetailsView extends IBaseMvpView {
    void getFlowDetailsSuccess(FlowDetailsBeans.DataBean data);

    void getFlowDetailsFail();
}
