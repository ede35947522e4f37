/*
 * Sends a keyword search with a page number to a SearchCategoryModel and hands the result back to
 * an ICategorySearchView. On success the view gets the data bean; on failure it gets a bare signal
 * without the error text.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.SearchCategoryModel;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICategorySearchModel;
import com.zenmeren.retailers.mvp.view.ICategorySearchView;
import com.zenmeren.retailers.ui.bean.SearchCategoryBean;

public class CategorySearchPresenter extends BasePresenter<ICategorySearchView> {
    /**
     * Public and non-final, so another ICategorySearchModel can be assigned before searchCategory
     * is called.
     */
    public ICategorySearchModel categorySearchModel = new SearchCategoryModel();

    public void searchCategory(String keyword,int page) {
        // With no view attached the search is never sent, so neither callback fires.
        if (view == null) {
            return;
        }
        categorySearchModel.getSearchMerchant(keyword,page,new OnLoadDatasListener<SearchCategoryBean.DataBean>() {
            @Override
            public void onSuccess(SearchCategoryBean.DataBean dataBean) {
                getView().getSearchCategoryInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getSearchCategoryInfoFail();
            }
        });
    }
}
