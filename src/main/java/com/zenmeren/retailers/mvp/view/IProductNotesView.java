/*
 * Pairs a success callback carrying ProductNoteBean.DataBean with a failure callback that takes no
 * argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.ProductNoteBean;

public interface IProductNotesView extends IBaseMvpView {

    void getProductNoteInfoSuccess(ProductNoteBean.DataBean data);
    void getProductNoteInfoFail();
}
