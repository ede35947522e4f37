/*
 * Declares four success/fail callback pairs: prize pool data, points exchange data, points
 * exchange confirmation answered with a whole CodeBean, and prize pool amount data. Each failure
 * callback takes no argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.PointsExchangeBean;
import com.zenmeren.retailers.ui.bean.PrizePoolAmountBean;
import com.zenmeren.retailers.ui.bean.PrizePoolBean;

public interface IPrizepoolView extends IBaseMvpView {
    void prizePoolSuccess(PrizePoolBean.DataBean data);

    void prizePoolFail();

    void PointsExchangeSuccess(PointsExchangeBean.DataBean data);

    void PointsExchangeFail();

    void pointsExchangeConfirmSuccess(CodeBean data);

    void pointsExchangeConfirmFail();

    void prizePoolAmountSuccess(PrizePoolAmountBean.DataBean data);

    void prizePoolAmountFail();
}
