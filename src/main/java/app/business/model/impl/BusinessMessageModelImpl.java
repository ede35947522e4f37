/*
 * Serves three merchant message requests: listing messages by type, loading the merchant home
 * information and marking one message read. Each makes one ApiManager request whose reply goes
 * straight to the caller's OnLoadDatasListener. The methods share no fields, and nothing here
 * updates a list fetched earlier after a mark-read call. The caller must call BusinessMessageInfo
 * again to see the change.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusinessMessageModel;
import com.zenmeren.retailers.ui.bean.BusinessHomeBean;
import com.zenmeren.retailers.ui.bean.BusinessMessageBean;
import com.zenmeren.retailers.ui.bean.CodeBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class BusinessMessageModelImpl implements IBusinessMessageModel {

    //查询商家消息
    @Override
    public void BusinessMessageInfo(int type, final OnLoadDatasListener<BusinessMessageBean.DataBean> listener) {
        // type is an int passed unchanged to getBusinessMessageInfo. No range check is made here,
        // so any value the caller gives reaches the request.
        ApiManager.getInstance().getBusinessMessageInfo(type, new ResponseObserver<BusinessMessageBean.DataBean>() {
            @Override
            public void onSuccess(BusinessMessageBean.DataBean merchantMessageBean) throws Exception {
                listener.onSuccess(merchantMessageBean);

            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });

    }

    //查询商家首页信息

    @Override
    public void getBusineeHomeInfo(final OnLoadDatasListener<BusinessHomeBean.DataBean> listener) {
        // Takes no arguments, so nothing in this method says which merchant's home information is
        // returned.
        ApiManager.getInstance().getBusinessHomeInfo(new ResponseObserver<BusinessHomeBean.DataBean>() {
            @Override
            public void onSuccess(BusinessHomeBean.DataBean menuItemInfo) throws Exception {
                listener.onSuccess(menuItemInfo);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    //商家消息已读
    @Override
    public void merchantMessageItem(String Itemid, final OnLoadDatasListener<CodeBean> listener) {
        // Itemid is forwarded to merchantMessageItem. The reply is a CodeBean, not the updated
        // message.
        ApiManager.getInstance().merchantMessageItem(Itemid, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean merchantMessageBean) throws Exception {
                listener.onSuccess(merchantMessageBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                // Failure carries only desc, so the caller cannot tell from this callback whether
                // a mark-read attempt failed for lack of network.
                listener.onFailure(desc);
            }
        });
    }
}
