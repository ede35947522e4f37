/*
 * Receives a WorkbenchBean.DataBean on success, or a fail call with no details.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.WorkbenchBean;

public interface FragmentBusinessWorkbenchView extends IBaseMvpView {
    void getWorkbenchInfoFail();
    void getWorkbenchInfoSuccess(WorkbenchBean.DataBean data);
}
