/*
 * Feeds the merchant home fragment from two models. The message list model serves paged notices.
 * The business message model serves the home summary, single-message read marking and paged
 * merchant announcements. Each call gives its model an anonymous listener that sends the returned
 * bean to the view's matching Success method, or calls the matching Fail method and discards the
 * error text.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.BusinessMessageModelImpl;
import app.business.model.impl.MessageListModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusinessMessageModel;
import com.zenmeren.retailers.mvp.model.IFrMessageListModel;
import com.zenmeren.retailers.mvp.view.FragmentBusinessHomeView;
import com.zenmeren.retailers.ui.bean.BusinessHomeBean;
import com.zenmeren.retailers.ui.bean.BusinessMessageBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;

public class BusinessHomePresenter extends BasePresenter<FragmentBusinessHomeView> {

    public IFrMessageListModel messageListModel;
    public IBusinessMessageModel businessModel;

    public BusinessHomePresenter(){
        messageListModel = new MessageListModelImpl();
        businessModel = new BusinessMessageModelImpl();
    }

    /**
     * Unlike the other loaders here, there is no view check, so the request is sent even when no
     * view is attached. The callbacks then call getView at response time.
     */
    public void loadNoticeMessages(int page){
        messageListModel.getNoticeMessage(page, new OnLoadDatasListener<CustomerMessageBean.DataBean>() {
            @Override
            public void onSuccess(CustomerMessageBean.DataBean customerMessage) {
                getView().getMessageListSuccess(customerMessage);
            }

            @Override
            public void onFailure(String error) {
                getView().getMessageListFail();
            }
        });
    }

    /**
     * The view is checked once, before the request is issued; the callbacks call getView without
     * checking again.
     */
    public void loadBusinessHomeInfo(){
        if(null == view) return;
        businessModel.getBusineeHomeInfo(new OnLoadDatasListener<BusinessHomeBean.DataBean>() {
            @Override
            public void onSuccess(BusinessHomeBean.DataBean dataBean) {
                getView().getBusineeHomeInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String error) {
                getView().getBusineeHomeInfoFail();
            }
        });
    }

    //商户消息单条读取
    public void loadMerchantMessageItem(String messageid){
        // The message id is forwarded as given. On success the view receives the raw CodeBean, so
        // it can inspect the server's reply itself.
        if(null == view) return;
        businessModel.merchantMessageItem(messageid, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean data) {
                getView().merchantMessageItemSuccess(data);
            }

            @Override
            public void onFailure(String error) {
                getView().merchantMessageItemFail();
            }
        });
    }

    public void loadBusinessMessageInfo(int page){//商户公告
        // The page number goes straight to the model with no bounds check here; a zero or negative
        // page is not rejected.
        if(null == view) return;
        businessModel.BusinessMessageInfo(page, new OnLoadDatasListener<BusinessMessageBean.DataBean>() {
            @Override
            public void onSuccess(BusinessMessageBean.DataBean dataBean) {
                getView().getBusinessMessageInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String error) {
                getView().getBusinessMessageInfoFail();
            }
        });
    }
}
