/*
 * Runs two paged keyword searches through ApiManager, one for merchants and one for pictures, and
 * relays each result, or only the failure message, to the listener.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICategorySearchModel;
import com.zenmeren.retailers.ui.bean.GalleryPhotoBeans;
import com.zenmeren.retailers.ui.bean.SearchCategoryBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class SearchCategoryModel implements ICategorySearchModel {

    @Override
    public void getSearchMerchant(String key, int page, final OnLoadDatasListener<SearchCategoryBean.DataBean> listener) {
        // key and page are forwarded unchanged, so an empty or untrimmed key and a page of zero
        // reach the request as given.
        ApiManager.getInstance().searchMerchant(key, page, new ResponseObserver<SearchCategoryBean.DataBean>() {
            @Override
            public void onSuccess(SearchCategoryBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void getSearchpicture(String key, int page, final OnLoadDatasListener<GalleryPhotoBeans.DataBean> listener) {
        // This uses the same key and page pair as getSearchMerchant but calls searchPicture and
        // answers with a GalleryPhotoBeans.DataBean.
        ApiManager.getInstance().searchPicture(key, page, new ResponseObserver<GalleryPhotoBeans.DataBean>() {
            @Override
            public void onSuccess(GalleryPhotoBeans.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                // isNetError is dropped here as in getSearchMerchant.
                listener.onFailure(msg);
            }
        });
    }
}
