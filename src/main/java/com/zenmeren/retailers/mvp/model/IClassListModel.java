/*
 * Model contract for paged product lists, one filtered by sort, category, brand, keyword and
 * region and one by category and keyword, both yielding MainListBean data.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.MainListBean;

public interface IClassListModel {
    void handleHomeList( int page,String sortType,String categoryId,String brandId,String keyword,String region,
            OnLoadDatasListener<MainListBean.DataBean> callback);
    void handleClassList( String categoryId,String keyword,int page,OnLoadDatasListener<MainListBean.DataBean> callback);
}
