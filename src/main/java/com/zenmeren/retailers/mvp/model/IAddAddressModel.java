/*
 * Declares the address operations a model must offer: adding, checking and deleting an address,
 * and reading the city list. Each returns nothing and delivers its outcome through the
 * OnLoadDatasListener it is given, either as a parsed result or as an error message.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CityBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;

import java.util.List;

public interface IAddAddressModel {

    void addAddress(String receiverName, String defaultPhone,
                    String one, String two, String three,
                    String four, String details, String orgCode,
                    String postCode, String taggingType, String notes,
                    OnLoadDatasListener<CodeBean> listener);

    void checkAddress(String addressId, String self, OnLoadDatasListener<CodeBean> listener);

    void daleteAddress(String addressId, OnLoadDatasListener<CodeBean> listener);

    void getCityInfo(OnLoadDatasListener<List<CityBeans.DataBean>> listener);
}
