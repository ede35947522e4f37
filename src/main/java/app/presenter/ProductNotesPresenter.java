/*
 * Loads product notes for a config code and passes the bean or a failure signal to the notes view.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IProductNoteModel;
import com.zenmeren.retailers.mvp.view.IProductNotesView;
import com.zenmeren.retailers.ui.bean.ProductNoteBean;

import app.base.BasePresenter;
import app.business.model.impl.ProductNoteModel;

public class ProductNotesPresenter extends BasePresenter<IProductNotesView> {
    public IProductNoteModel productNoteModel = new ProductNoteModel();

    public void loadProductNote(String configCode) {
        if (view == null) {
            return;
        }
        // The config code goes to the model unchanged.
        productNoteModel.getProductNoteInfo(configCode, new OnLoadDatasListener<ProductNoteBean.DataBean>() {
            @Override
            public void onSuccess(ProductNoteBean.DataBean noteBean) {
                // Callbacks use the view field directly rather than getView(); the failure message
                // is dropped.
                view.getProductNoteInfoSuccess(noteBean);
            }

            @Override
            public void onFailure(String msg) {
                view.getProductNoteInfoFail();
            }
        });
    }
}
