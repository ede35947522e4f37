/*
 * Sends the circle-details requests to the ApiManager singleton and hands each answer back through
 * the caller's OnLoadDatasListener. There are six: loading details, loading the comment list,
 * loading child comments, posting a comment, liking and daleteComment. Every method wraps the
 * listener in an anonymous ResponseObserver. Its onSuccess passes the payload on unchanged, and
 * its onFailure passes only the message, dropping isNetError. The class has no fields, so the
 * calls share no state and need no set order, and a result reaches the caller only through the
 * listener, never as a return value.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICircleDeatilsModel;
import com.zenmeren.retailers.ui.bean.CircleDeatilsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.CommentChildListBean;
import com.zenmeren.retailers.ui.bean.CommentListBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class CircleDetailsModel implements ICircleDeatilsModel {

    @Override
    public void getCirclesDetails(int page, String productId, final OnLoadDatasListener<CircleDeatilsBean.DataBean> listener) {
        // page and productId go out unchanged and in the same order, with no range or null check
        // here, so page 0 or a null productId reaches ApiManager as given.
        ApiManager.getInstance().getCirclesDetails(page, productId, new ResponseObserver<CircleDeatilsBean.DataBean>() {
            @Override
            public void onSuccess(CircleDeatilsBean.DataBean dataBean) throws Exception {
                // The DataBean is passed on exactly as received. Any exception the listener throws
                // leaves this callback, which is declared to throw Exception, and goes to whatever
                // invokes the observer.
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                // isNetError is dropped here, so the listener cannot tell failures flagged as
                // network errors from the rest.
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void getCirclesDetailsList(int page, String productId, final OnLoadDatasListener<CommentListBean.DataBean> listener) {
        // This takes the same page and productId pair as getCirclesDetails, but it answers with a
        // CommentListBean.DataBean.
        ApiManager.getInstance().getCirclesDetailsList(page, productId, new ResponseObserver<CommentListBean.DataBean>() {
            @Override
            public void onSuccess(CommentListBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void getCommentChildList(int drawId, String parentId, final OnLoadDatasListener<CommentChildListBean.DataBean> listener) {
        // drawId is an int here but a String in nineCirclesComment, nineCirclesLike and
        // daleteComment.
        ApiManager.getInstance().getCommentChildList(drawId, parentId, new ResponseObserver<CommentChildListBean.DataBean>() {
            @Override
            public void onSuccess(CommentChildListBean.DataBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    /**
     * Four String arguments go out in this exact order. Swapping two still compiles, so keep the
     * order in step with nineCirclesComment.
     */
    @Override
    public void nineCirclesComment(String content, String customerId, String drawId, String replyId, final OnLoadDatasListener<String> listener) {
        ApiManager.getInstance().nineCirclesComment(content, customerId, drawId, replyId, new ResponseObserver<String>() {
            @Override
            public void onSuccess(String s) throws Exception {
                // The listener gets the bare String payload rather than a bean.
                listener.onSuccess(s);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void nineCirclesLike(String drawId, String customerId, final OnLoadDatasListener<CodeBean> listener) {
        // drawId comes before customerId here, the reverse of nineCirclesComment's
        // customerId-then-drawId order. Both are Strings, so a swap would compile without warning.
        ApiManager.getInstance().nineCirclesLike(drawId, customerId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

    @Override
    public void daleteComment(String drawId, final OnLoadDatasListener<CodeBean> listener) {
        // daleteComment forwards to ApiManager.deleteComment and sends only drawId, with no
        // customer id.
        ApiManager.getInstance().deleteComment(drawId, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg, boolean isNetError) throws Exception {
                listener.onFailure(msg);
            }
        });
    }

}
