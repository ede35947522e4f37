/*
 * Declares six success/fail pairs for a circle detail screen, covering the post, its comments,
 * child comments, likes, new comments and comment deletion.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CircleDeatilsBean;
import com.zenmeren.retailers.ui.bean.CommentChildListBean;
import com.zenmeren.retailers.ui.bean.CommentListBean;

public interface ICircleDeatilsView extends IBaseMvpView {

    /**
     * The post, its comment list and child comments each arrive as separate DataBean types.
     */
    void getCirclesDetailsSuccess(CircleDeatilsBean.DataBean data);

    void getCirclesDetailsFail();
    void getCirclesDetailsListSuccess(CommentListBean.DataBean data);

    void getCirclesDetailsListFail();
    void getCommentChildListSuccess(CommentChildListBean.DataBean data);

    void getCommentChildListFail();
    /**
     * The like and delete results pass no data, so the view only learns whether the call worked.
     */
    void nineCirclesLikeSuccess();

    void nineCirclesLikeFail();
    /**
     * Receives the comment result as a String, not a bean.
     */
    void nineCirclesCommentSuccess(String data);

    void nineCirclesCommentLikeFail();
    void daleteCommentSuccess();

    void daleteCommentFail();

}
