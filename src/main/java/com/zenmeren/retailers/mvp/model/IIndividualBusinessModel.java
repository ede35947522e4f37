/*
 * Submits six string fields in one call and receives a SecondHalfMaterialBeans.DataBean through
 * the listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.SecondHalfMaterialBeans;

public interface IIndividualBusinessModel {
    void secondHalfMaterial(String selectedType,String projectName,String name,String phone,String email,String textResult, OnLoadDatasListener<SecondHalfMaterialBeans.DataBean> listener);
}
