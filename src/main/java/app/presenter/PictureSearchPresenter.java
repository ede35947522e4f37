/*
 * Searches album pictures by keyword and page through the getSearchpicture method of the same
 * SearchCategoryModel class that category search uses. It reports GalleryPhotoBeans data or a
 * failure to an IGalleryView. Each presenter instance creates its own model object.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.SearchCategoryModel;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICategorySearchModel;
import com.zenmeren.retailers.mvp.view.IGalleryView;
import com.zenmeren.retailers.ui.bean.GalleryPhotoBeans;

public class PictureSearchPresenter extends BasePresenter<IGalleryView> {
    public ICategorySearchModel pictureSearchModel = new SearchCategoryModel();

    /**
     * 搜索相册图片
     * @param keyword
     * @param page
     */
    public void searchPicture(String keyword, int page) {
        if (view == null) {
            return;
        }
        // No request is made when view is null, so a detached screen triggers neither callback.
        pictureSearchModel.getSearchpicture(keyword, page, new OnLoadDatasListener<GalleryPhotoBeans.DataBean>() {
            @Override
            public void onSuccess(GalleryPhotoBeans.DataBean dataBean) {
                getView().getSearchpictureInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getSearchpictureInfoFail();
            }
        });
    }
}
