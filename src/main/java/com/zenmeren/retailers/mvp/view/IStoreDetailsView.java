package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.LiveShopCarBean;
import com.zenmeren.retailers.ui.bean.LiveStoreDetailsProductBean;
import com.zenmeren.retailers.ui.bean.StoreDetailsBean;

import java.util.List;

/**
 * No fail callbacks are declared here; only success paths reach this view.
 */
public interface IStoreDetailsView extends IBaseMvpView {
    void getStoreDetailsInfoSuccess(StoreDetailsBean bean);
    void getStoreDetailsProductSuccess(List<LiveStoreDetailsProductBean> bean);
    void markSuccess(boolean isCollect);
    void getLiveStoreShopCarSuccess(List<LiveShopCarBean> shopcarBeans);
    void orderPaySuccess(LivePayOrderResBean result);
    /**
     * Echoes type, id, number, ifUpdateTags and position so the view can find the changed row.
     */
    void updateQuSuccess(int type,int id,int number,int ifUpdateTags,int position);//商品数量更新成功
    void clearCarSuccess(int position);
}
