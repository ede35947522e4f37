/*
 * Presenter for an ICommodityManagementView that adds no methods to its base; its constructor
 * creates an order details model and an order list model.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.OrderDetailsModelImpl;
import app.business.model.impl.OrderListModelImpl;

import com.zenmeren.retailers.mvp.view.ICommodityManagementView;

public class CommodityManagementPresenter extends BasePresenter<ICommodityManagementView>{
    public CommodityManagementPresenter(){
        new OrderDetailsModelImpl();
        new OrderListModelImpl();
    }
}
