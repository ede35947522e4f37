/*
 * Ties the product-description view type to BasePresenter and adds no request methods of its own.
 */
package app.presenter;

import com.zenmeren.retailers.mvp.view.IProductDescriptionView;

import app.base.BasePresenter;
import app.business.model.impl.AboutUsModelImpl;

public class ProductDescriptionPresenter extends BasePresenter<IProductDescriptionView> {

    public ProductDescriptionPresenter(){
        new AboutUsModelImpl();
    }
}
