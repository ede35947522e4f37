/*
 * Loads one after-sales work order by id, the logistics list, and a logistics query for an order,
 * and reports each result to an ISalesDetailsView. Work order lookups use SalesDetailsModel, while
 * both logistics calls go through SalesListModelImpl with the same methods SalesListPresenter
 * calls. Every method returns early when no view is attached. Otherwise it forwards success data,
 * or a failure signal without the error text.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.SalesDetailsModel;
import app.business.model.impl.SalesListModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ISalesDetailsModel;
import com.zenmeren.retailers.mvp.model.ISalesListModel;
import com.zenmeren.retailers.mvp.view.ISalesDetailsView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.SalesDeatilsBeans;

import java.util.List;

public class SalesDetailsPresenter extends BasePresenter<ISalesDetailsView> {
    /**
     * Serves only loadLogisticsList and queryLogisticsInfo.
     */
    public ISalesListModel salesListModel = new SalesListModelImpl();
    public ISalesDetailsModel salesDetailsModel = new SalesDetailsModel();

    /**
     * 获取工单详情
     * @param workOrderId
     */
    public void loadWorkOrderInfo(String workOrderId) {
        if (view == null) {
            return;
        }
        // The work order id is passed unchanged, and the resulting DataBean goes straight to
        // getworkOrderInfoSuccess.
        salesDetailsModel.getworkOrderInfo(workOrderId, new OnLoadDatasListener<SalesDeatilsBeans.DataBean>() {
            @Override
            public void onSuccess(SalesDeatilsBeans.DataBean dataBean) {
                getView().getworkOrderInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getworkOrderInfoFail();
            }
        });
    }


    /**
     * 获取物流列表
     */
    public void loadLogisticsList() {
        if (view == null) {
            return;
        }
        // The list is passed to the view as the model returns it, and an empty list still goes to
        // the success method.
        salesListModel.getLogisticsList(new OnLoadDatasListener<List<LogisticsBean.DataBean>>() {
            @Override
            public void onSuccess(List<LogisticsBean.DataBean> dataBeans) {
                getView().getLogisticsListSuccess(dataBeans);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getLogisticsListFail();
            }
        });
    }


    /**
     * 物流查询
     */
    public void queryLogisticsInfo(String orderId,String expressType,String trackId) {
        if (view == null) {
            return;
        }
        // orderId, expressType and trackId are passed in that order. The whole CodeBean reply goes
        // to the view, unlike loadWorkOrderInfo and loadLogisticsList, which pass DataBean data.
        salesListModel.logisticsInfo(orderId, expressType,trackId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().logisticsInfoSuccess(codeBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().logisticsInfoFail();
            }
        });
    }
}
