/*
 * Receives category search results as SearchCategoryBean.DataBean, or a fail call without details.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.SearchCategoryBean;

public interface ICategorySearchView extends IBaseMvpView {
    void getSearchCategoryInfoSuccess(SearchCategoryBean.DataBean data);

    void getSearchCategoryInfoFail();
}
