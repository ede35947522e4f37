/*
 * Receives the collection list as CollectBean.DataBean, and cancelling reports no payload;
 * getCollectId supplies the id as a String.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CollectBean;

public interface ICollectListView extends IBaseMvpView {

    void CancleCollectSuccess();

    void CancleCollectFail();
    void getCollectListSuccess(CollectBean.DataBean data);
    void getCollectListFail();
    String getCollectId();
}
