/*
 * Model contract that fetches the address list and delivers a List of AddressBean.Data to the
 * listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.AddressBean;

import java.util.List;

public interface IAddressModel {
    void getAddressInfo(OnLoadDatasListener<List<AddressBean.Data>> onLoadDatasListener);

}
