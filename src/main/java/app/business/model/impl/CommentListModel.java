/*
 * Loads two paged lists from ApiManager that share the CommentBean.DataBean result type and relays
 * each result, or only the failure message, to the listener.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICommentListModel;
import com.zenmeren.retailers.ui.bean.CommentBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class CommentListModel implements ICommentListModel {
    @Override
    public void getCommentList(int page, final OnLoadDatasListener<CommentBean.DataBean> listener) {
        // page is forwarded unchanged, so zero or negative values reach the request.
        ApiManager.getInstance().getCommentList(page, new ResponseObserver<CommentBean.DataBean>() {
            @Override
            public void onSuccess(CommentBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void getLikesList(int page, final OnLoadDatasListener<CommentBean.DataBean> listener) {
        // This yields the same CommentBean.DataBean type as getCommentList, so one listener type
        // can serve both. Only the ApiManager method called differs.
        ApiManager.getInstance().getLikesList(page, new ResponseObserver<CommentBean.DataBean>() {
            @Override
            public void onSuccess(CommentBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }
}
