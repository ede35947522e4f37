/*
 * Declares five account calls; handleLogin and relatePhoneNumber both deliver LoginBean.Data, and
 * the other three deliver only a CodeBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LoginBean;

public interface ILoginModel {
    void getCode(String phone, String type, OnLoadDatasListener<CodeBean> listener);

    void handleLogin(String phone, String code, String mkey, OnLoadDatasListener<LoginBean.Data> listener);

    void bindThirdAccount(OnLoadDatasListener<CodeBean> listener);

    void relatePhoneNumber(String phone, String code, String openId, OnLoadDatasListener<LoginBean.Data> listener);

    /**
     * Passes all six profile fields as strings, including sex and birthday, so any formatting is
     * left to the caller.
     */
    void customerEdit(String phone, String name, String avatar, String sex, String birthday,String wxName, OnLoadDatasListener<CodeBean> listener);
}
