/*
 * Makes one parameterless fetch that yields a CircleOtherBean.DataBean through the listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CircleOtherBean;

public interface IMyCircleModel {
    void getCircleOther( OnLoadDatasListener<CircleOtherBean.DataBean> listener);
}
