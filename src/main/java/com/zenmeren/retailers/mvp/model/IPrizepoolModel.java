/*
 * Declares four calls: a paged points-exchange list, prize-pool info, the prize-pool amount and an
 * exchange confirmation that returns a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.PointsExchangeBean;
import com.zenmeren.retailers.ui.bean.PrizePoolAmountBean;
import com.zenmeren.retailers.ui.bean.PrizePoolBean;

public interface IPrizepoolModel {
    void pointsExchange(int page, OnLoadDatasListener<PointsExchangeBean.DataBean> listener);

    void prizePool(OnLoadDatasListener<PrizePoolBean.DataBean> listener);

    void prizePoolAmount(OnLoadDatasListener<PrizePoolAmountBean.DataBean> listener);

    /**
     * Takes no input, so the caller chooses nothing about what it confirms.
     */
    void pointsExchangeConfirm(OnLoadDatasListener<CodeBean> listener);

}
