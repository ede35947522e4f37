/*
 * Model contract that loads banner data and passes it to the given callback.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.BannerBean;

public interface IBannerModel {
    void handleBanner(OnLoadDatasListener<BannerBean.Data> callback);
}
