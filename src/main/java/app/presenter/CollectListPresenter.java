/*
 * Loads the paged favourites list and removes a product from favourites, relaying each outcome to
 * an ICollectListView. Listing goes through a CollectListModel, while removal goes through a
 * ProductDetailsModel, so the two requests use different models. For removal the view supplies the
 * collect id itself, and the caller only gives the product id.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.CollectListModel;
import app.business.model.impl.ProductDetailsModel;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICollectListModel;
import com.zenmeren.retailers.mvp.model.IProductDetailsModel;
import com.zenmeren.retailers.mvp.view.ICollectListView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.CollectBean;

public class CollectListPresenter extends BasePresenter<ICollectListView> {
    public ICollectListModel collectListModel = new CollectListModel();
    /**
     * Used only by cancelCollect, for its daleteCollect call.
     */
    public IProductDetailsModel productDetailsModel = new ProductDetailsModel();

    /**
     * 获取收藏列表
     * @param page
     */
    public void loadCollectList(int page) {
        collectListModel.getCollectList(page, new OnLoadDatasListener<CollectBean.DataBean>() {
            @Override
            public void onSuccess(CollectBean.DataBean dataBeans) {
                getView().getCollectListSuccess(dataBeans);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getCollectListFail();
            }
        });
    }

    /**
     * 取消收藏
     * @param productId
     */
    public void cancelCollect(String productId) {
        if (view == null) {
            return;
        }
        // The collect id is read from the view at call time and sent together with productId; the
        // CodeBean of a successful reply is not examined.
        productDetailsModel.daleteCollect(view.getCollectId(),productId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().CancleCollectSuccess();
            }

            @Override
            public void onFailure(String errorMsg) {
                // The model's error message is not passed on, so the view gets only a failure
                // signal.
                getView().CancleCollectFail();
            }
        });
    }
}
