/*
 * City data arrives as a list of CityBeans.DataBean; adding and deleting an address report only
 * success or failure, with no payload.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CityBeans;

import java.util.List;

public interface IAddAddressView extends IBaseMvpView {
    void getCityInfoSuccess(List<CityBeans.DataBean> data);

    void getCityInfoFail();

    void addAddressSuccess();

    void addAddressFail();
    void deleteAddressSuccess();

    void deleteAddressFail();
}
