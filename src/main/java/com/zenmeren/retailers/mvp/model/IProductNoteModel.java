/*
 * Makes one fetch of note info keyed by a SpuId string and delivers it as
 * ProductNoteBean.DataBean.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.ProductNoteBean;

public interface IProductNoteModel {
    void getProductNoteInfo( String SpuId, OnLoadDatasListener<ProductNoteBean.DataBean> listener);
}
