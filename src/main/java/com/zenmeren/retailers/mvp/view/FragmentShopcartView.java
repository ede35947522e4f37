/*
 * Receives cart contents as ShopcarBean.Data and a list as MainListBean.DataBean; deletion reports
 * no payload.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.MainListBean;
import com.zenmeren.retailers.ui.bean.ShopcarBean;

public interface FragmentShopcartView extends IBaseMvpView {
    void getShopCarInfoSuccess(ShopcarBean.Data data);

    void getShopCarInfoFail();

    void getMainListSuccess(MainListBean.DataBean data);

    void getMainListFail();

    void deleteShopCarSuccess();

    void deleteShopCarFail();
    public int getPage();
    /**
     * Returns the ids as one String, not a list, so any separator is up to the implementing view.
     */
    String getIds();

}
