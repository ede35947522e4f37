/*
 * Pairs a success callback carrying GalleryPhotoBeans.DataBean with a failure callback that takes
 * no argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.GalleryPhotoBeans;

public interface IGalleryView extends IBaseMvpView {
    void getSearchpictureInfoSuccess(GalleryPhotoBeans.DataBean data);

    void getSearchpictureInfoFail();
}
