/*
 * Loads one page of either customer messages or notice messages through the model and hands the
 * page data to the view. Both methods report through the same getMessageListSuccess and
 * getMessageListFail callbacks, so the view must keep track of which list it asked for. The
 * request is sent whether or not a view is attached.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IFrMessageListModel;
import com.zenmeren.retailers.mvp.view.FragmentMessageView;
import com.zenmeren.retailers.ui.bean.CustomerMessageBean;

import app.base.BasePresenter;
import app.business.model.impl.MessageListModelImpl;

public class MessageListPresenter extends BasePresenter<FragmentMessageView> {

    public IFrMessageListModel model;

    public MessageListPresenter(){
        model = new MessageListModelImpl();
    }

    /**
     * page is passed through unchanged; the presenter keeps no page counter, so callers track
     * paging themselves.
     */
    public void loadCustomerMessages(int page){

        model.getCustomerMessage(page, new OnLoadDatasListener<CustomerMessageBean.DataBean>() {
            @Override
            public void onSuccess(CustomerMessageBean.DataBean dataBean) {
                getView().getMessageListSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getMessageListFail();
            }
        });
    }

    /**
     * Same shape as loadCustomerMessages, and its results arrive as the same
     * CustomerMessageBean.DataBean type.
     */
    public void loadNoticeMessages(int page){

        model.getNoticeMessage(page, new OnLoadDatasListener<CustomerMessageBean.DataBean>() {
            @Override
            public void onSuccess(CustomerMessageBean.DataBean dataBean) {
                getView().getMessageListSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().getMessageListFail();
            }
        });
    }
}
