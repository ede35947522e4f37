/*
 * Loads the after-sales list for a type code, the logistics list, and a logistics query for one
 * order, all through one SalesListModelImpl, and relays the results to an ISalesListView. Each
 * method does nothing if no view is attached. Otherwise the model's success result goes to the
 * view, and failures arrive without the error message. The two logistics methods match those in
 * SalesDetailsPresenter call for call.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.SalesListModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ISalesListModel;
import com.zenmeren.retailers.mvp.view.ISalesListView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LogisticsBean;
import com.zenmeren.retailers.ui.bean.SalesBean;

import java.util.List;

public class SalesListPresenter extends BasePresenter<ISalesListView> {
    /**
     * The only model here; all three requests go through it.
     */
    public ISalesListModel salesListModel = new SalesListModelImpl();

    /**
     * 售后列表
     * @param type
     */
    public void loadSalesList(int type) {
        if (view == null) {
            return;
        }
        // type is forwarded unchanged, and the model decides which list each value selects.
        salesListModel.getSalesList(type, new OnLoadDatasListener<SalesBean.DataBean>() {
            @Override
            public void onSuccess(SalesBean.DataBean dataBean) {
                getView().getSalesListSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getSalesListFail();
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
        // A List of LogisticsBean.DataBean is handed over whole, including when it is empty.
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
        // The CodeBean reply is handed over whole, so the view decides how to read it.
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
