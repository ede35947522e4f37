/*
 * Backs a product details screen: it loads the product and its SPU data, toggles collection, adds
 * to the shopping cart, records shares and loads the customer's personal info. Five of the
 * requests take an id from view.getId() rather than a parameter, so the view must be able to
 * supply it before these methods run. Two models are held: the product details model for product
 * actions and the home model only for personal info. Each method returns early when no view is
 * attached; callbacks forward to paired view methods, and several dismiss the view's loading
 * dialog first.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.bean.ProductSpuBeans;
import com.zenmeren.retailers.mvp.model.IFrHomeModel;
import com.zenmeren.retailers.mvp.model.IProductDetailsModel;
import com.zenmeren.retailers.mvp.view.IProductDetailsView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.PersonalBean;
import com.zenmeren.retailers.ui.bean.ProductDetailsBeans;
import com.zenmeren.retailers.ui.bean.ShareRecordBean;

import app.base.BasePresenter;
import app.business.model.impl.HomeModelImpl;
import app.business.model.impl.ProductDetailsModel;

public class ProductDetailsPresenter extends BasePresenter<IProductDetailsView>{
    /**
     * Serves every product action; the home model below is used only by loadPersonalInfo.
     */
    public IProductDetailsModel productDetailsModel = new ProductDetailsModel();
    public IFrHomeModel homeModel = new HomeModelImpl();
    public void loadProductDetails(){
        if (view == null){
            return;
        }
        productDetailsModel.getProductDetailsInfo(view.getId(), new OnLoadDatasListener<ProductDetailsBeans.Data>() {
            @Override
            public void onSuccess(ProductDetailsBeans.Data data) {
               // The dialog is dismissed on both outcomes before the view gets the result or the
               // failure call.
               getView().getLoadDialog().dismiss();
               getView().ProSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                getView().getLoadDialog().dismiss();
                getView().ProFail();
            }
        });
    }

    public void loadProductSpu(){
        if (view == null){
            return;
        }
        // Uses the same view id as loadProductDetails but leaves the loading dialog alone.
        productDetailsModel.getProductSpuInfo(view.getId(), new OnLoadDatasListener<ProductSpuBeans.Data>() {
            @Override
            public void onSuccess(ProductSpuBeans.Data data) {
                getView().ProSpuSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                getView().ProSpuFail();
            }
        });
    }

    public void collect(){
        if (view == null){
            return;
        }
        productDetailsModel.customerCollect(view.getId(), new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().CollectSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().CollectFail();
            }
        });
    }

    public void cancelCollect(String customerId){
        if (view == null){
            return;
        }
        // Takes the view id plus the caller's customer id, whereas collect sends only the view id.
        productDetailsModel.daleteCollect(view.getId(), customerId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().CancleCollectSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().CancleCollectFail();
            }
        });
    }

    public void addShopCar(String productId, String itemId){
        if (view == null){
            return;
        }
        // Mixes the caller's product and item ids with the view's id, item id and quantity; the
        // final 0 is passed as is.
        productDetailsModel.addShopCar(productId, itemId, view.getId(), view.getItemId(), view.getQuantity(), 0, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {

                getView().addShopCarSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().addShopCarFail();

            }
        });
    }

    public void shareRecord(String customerId,String productId){
        if (view == null){
            return;
        }
        // The result is not reported to the view; both callbacks only dismiss the loading dialog.
        productDetailsModel.ShareRecord(customerId, productId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().getLoadDialog().dismiss();
            }

            @Override
            public void onFailure(String msg) {
                getView().getLoadDialog().dismiss();
            }
        });
    }

    public void loadPersonalInfo(){
        if (view == null){
            return;
        }
        homeModel.getPersonalInfo(new OnLoadDatasListener<PersonalBean.DataBean>() {
            @Override
            public void onSuccess(PersonalBean.DataBean infoBean) {
                // The dialog is cancelled through the field on success; the failure path leaves it
                // to the view.
                view.cancelLoadDialog();
                getView().getPersonalInfoSuccess(infoBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getPersonalInfoFail();
            }
        });
    }

    public void shareCustomerRecord(String memberId,String productId,String type,String url,String productName){
        if (view == null){
            return;
        }
        // All five strings are forwarded unchanged; the returned record bean goes to
        // ShareRecordSuccess after the dialog is dismissed.
        productDetailsModel.customerShareRecord(memberId, productId, type, url, productName, new OnLoadDatasListener<ShareRecordBean.DataBean>() {
            @Override
            public void onSuccess(ShareRecordBean.DataBean dataBean) {
                getView().getLoadDialog().dismiss();
                getView().ShareRecordSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getLoadDialog().dismiss();
                getView().ShareRecordFail();
            }
        });
    }

}
