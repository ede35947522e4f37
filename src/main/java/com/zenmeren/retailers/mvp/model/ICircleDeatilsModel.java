/*
 * Model contract for a post detail screen: it loads the post by dynamic id and user, likes,
 * comments, deletes a comment, and pages through comments and the child list under a pid.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CircleDeatilsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.CommentChildListBean;
import com.zenmeren.retailers.ui.bean.CommentListBean;

public interface ICircleDeatilsModel {
    void getCirclesDetails(int dynamicId, String userId,OnLoadDatasListener<CircleDeatilsBean.DataBean> onLoadDatasListener);
    void daleteComment(String commentId,OnLoadDatasListener<CodeBean> onLoadDatasListener);
    void nineCirclesLike(String type,String id,OnLoadDatasListener<CodeBean> onLoadDatasListener);
    /**
     * The result arrives as a plain String, not a CodeBean like the other actions.
     */
    void nineCirclesComment(String userId, String comment, String pid, String dynamicId,OnLoadDatasListener<String> onLoadDatasListener);
    void getCirclesDetailsList(int page, String id,OnLoadDatasListener<CommentListBean.DataBean> onLoadDatasListener);
    void getCommentChildList(int page, String pid,OnLoadDatasListener<CommentChildListBean.DataBean> onLoadDatasListener);

}
