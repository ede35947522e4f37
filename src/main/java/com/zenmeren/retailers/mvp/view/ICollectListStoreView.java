/*
 * Reports collection lists and cancel results for stores; the cancel id comes from getCollectId as
 * a String.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CollectStoreBean;

public interface ICollectListStoreView extends IBaseMvpView {

    void CancleCollectSuccess();

    void CancleCollectFail();

    /**
     * Passes the int id back, unlike CancleCollectSuccess, which passes nothing.
     */
    void CancleIdCollectSuccess(int id);
    void getCollectListSuccess(CollectStoreBean data);
    void getCollectListFail();
    String getCollectId();
}
