/*
 * Model contract for keyword search: a paged merchant search, and a picture search that takes an
 * int named second in place of a page.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.GalleryPhotoBeans;
import com.zenmeren.retailers.ui.bean.SearchCategoryBean;

public interface ICategorySearchModel {

    void getSearchMerchant(String keyword,int page,OnLoadDatasListener<SearchCategoryBean.DataBean> onLoadDatasListener);
    void getSearchpicture(String keyword,int second,OnLoadDatasListener<GalleryPhotoBeans.DataBean> onLoadDatasListener);
}
