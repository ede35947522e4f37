/*
 * Makes one parameterless fetch whose listener receives a List of NavigateBean.DataBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.NavigateBean;

import java.util.List;

public interface INavigateModel {
    void handleNavigate(OnLoadDatasListener<List<NavigateBean.DataBean>> listener);
}
