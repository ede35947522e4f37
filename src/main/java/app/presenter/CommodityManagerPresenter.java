/*
 * Routes six product and order requests from a FragmentCommodityManagerView through one
 * ProductListModelImpl made in the constructor, and maps each model callback onto a view method.
 * Every public method first returns if no view is attached, then passes its arguments to the model
 * unchanged. The model's failure message is never handed to the view. Three different requests
 * (status change, withdraw info and cart deletion) report through the same
 * getstatusProSuccess/getstatusProFail pair, so the callback alone does not tell the view which
 * request finished.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IProductListModel;
import com.zenmeren.retailers.mvp.view.FragmentCommodityManagerView;
import com.zenmeren.retailers.ui.bean.BusinessOrderBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.ProductListBeans;

import java.util.List;

import app.base.BasePresenter;
import app.business.model.impl.ProductListModelImpl;

public class CommodityManagerPresenter extends BasePresenter<FragmentCommodityManagerView> {
    /**
     * Public and assigned once in the constructor. Every request in this class goes through this
     * one model instance.
     */
    public IProductListModel productListModel;

    public CommodityManagerPresenter() {
        this.productListModel = new ProductListModelImpl();
    }

    /**
     * Passes the token, status, name and page index to getBusinessOrderInfo. Only the resulting
     * DataBean goes to getBusinessOrderInfoSuccess.
     */
    public void loadBusinessOrderInfo(String token, String status, String name, int pageIndex) {
        if (view == null) return;

        productListModel.getBusinessOrderInfo(token, status, name, pageIndex, new OnLoadDatasListener<BusinessOrderBeans.DataBean>() {
            @Override
            public void onSuccess(BusinessOrderBeans.DataBean dataBean) {
                getView().
                        getBusinessOrderInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getBusinessOrderInfoFail();
            }

        });
    }

    /**
     * Sends a status change for the product with the given id. Its result shares the getstatusPro
     * callbacks with loadWithdrawInfo and deleteCartItems.
     */
    public void updateProductStatus(String token, String id) {
        if (view == null) return;

        productListModel.statusPro(token, id, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().
                        getstatusProSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getstatusProFail();
            }

        });
    }

    /**
     * Calls the model's Updatemerchantstock for the given id and reports through the view's
     * Updatemerchantstock success and fail methods, which no other request here uses.
     */
    public void updateMerchantStock(String token, String id) {
        if (view == null) return;

        productListModel.Updatemerchantstock(token, id, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().
                        UpdatemerchantstockSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().UpdatemerchantstockFail();
            }

        });
    }

    /**
     * Loads one page of the product list for the token. Only the DataBean part of the response
     * reaches the view.
     */
    public void loadProductList(String token, int pageIndex) {
        if (view == null) return;

        productListModel.getProductList(token, pageIndex, new OnLoadDatasListener<ProductListBeans.DataBean>() {
            @Override
            public void onSuccess(ProductListBeans.DataBean dataBean) {
                getView().
                        getProductListSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getProductListFail();
            }

        });
    }

    /**
     * Takes only a token. The CodeBean result is delivered through getstatusProSuccess, the same
     * method updateProductStatus uses.
     */
    public void loadWithdrawInfo(String token) {
        if (view == null) return;

        productListModel.getwithdrawInfo(token, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().
                        getstatusProSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getstatusProFail();
            }

        });
    }

    /**
     * Hands the whole id list to deleteProCar in one call, so a single success or failure covers
     * every id. The list is passed as given, with no check for empty or null.
     */
    public void deleteCartItems(String token, List<String> ids) {
        if (view == null) return;

        productListModel.deleteProCar(token, ids, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().
                        getstatusProSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getstatusProFail();
            }

        });
    }
}
