/*
 * Pairs a success callback carrying CommentBean.DataBean with a failure callback that takes no
 * argument.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.CommentBean;

public interface ICommentZanView extends IBaseMvpView {
    void getCommentSuccess(CommentBean.DataBean data);

    void getCommentFail();
}
