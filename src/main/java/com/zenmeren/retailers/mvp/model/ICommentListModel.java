/*
 * Fetches two page-numbered lists whose results share one element type, CommentBean.DataBean, and
 * delivers them through the listener.
 */
package com.zenmeren.retailers.mvp.model;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.ui.bean.CommentBean;

public interface ICommentListModel {
    void getCommentList(int page, OnLoadDatasListener<CommentBean.DataBean> listener);
    void getLikesList(int page, OnLoadDatasListener<CommentBean.DataBean>listener);
}
