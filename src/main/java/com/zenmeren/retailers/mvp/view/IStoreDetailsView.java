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
    /**
     * All default callbacks here ignore every argument and return without effect.
     */
    default void getStoreDetailsInfoSuccess(StoreDetailsBean bean){

    }
    default void getStoreDetailsProductSuccess(List<LiveStoreDetailsProductBean> bean){

    }
    default void markSuccess(boolean isCollect){

    }
    default void getLiveStoreShopCarSuccess(List<LiveShopCarBean> shopcarBeans){

    }
    default void orderPaySuccess(LivePayOrderResBean result){

    }
    /**
     * Echoes type, id, number, ifUpdateTags and position so the view can find the changed row.
     * The cart positions and count are accepted but never range-checked or used by default.
     */
    default void updateQuSuccess(int type,int id,int number,int ifUpdateTags,int position){//商品数量更新成功

    }
    default void clearCarSuccess(int position){

    }
}
