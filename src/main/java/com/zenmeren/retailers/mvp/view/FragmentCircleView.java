/*
 * Both the circles list and the share list arrive as CirclesBeans.DataBean, so one bean type
 * serves both pairs.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CirclesBeans;

public interface FragmentCircleView extends IBaseMvpView {
    void getCirclesListSuccess(CirclesBeans.DataBean data);
    void getCirclesListFail();
    void getMyShareListSuccess(CirclesBeans.DataBean data);
    void getMyShareListFail();

    /**
     * Returns a page number supplied by the implementing view rather than passed in.
     */
    public int getPage();
}
