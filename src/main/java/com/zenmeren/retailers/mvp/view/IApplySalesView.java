/*
 * Receives sale data as CanSaleBeans.DataBean, or a fail call without details.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CanSaleBeans;

public interface IApplySalesView extends IBaseMvpView {

    void getApplySalesSuccess(CanSaleBeans.DataBean data);

    void getApplySalesFail();
}
