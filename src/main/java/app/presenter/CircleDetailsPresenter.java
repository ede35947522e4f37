/*
 * Drives a circle detail screen by loading the circle itself, its paged comment list and the paged
 * replies under a comment, and by sending like, comment and delete-comment actions. Every method
 * first returns when no view is attached. It then passes its arguments to the single
 * ICircleDeatilsModel field and maps the model's success or failure callback onto a matching view
 * method. Failure text from the model is always dropped, so the view only learns that the call
 * failed.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.CircleDetailsModel;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICircleDeatilsModel;
import com.zenmeren.retailers.mvp.view.ICircleDeatilsView;
import com.zenmeren.retailers.ui.bean.CircleDeatilsBean;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.CommentChildListBean;
import com.zenmeren.retailers.ui.bean.CommentListBean;

public class CircleDetailsPresenter extends BasePresenter<ICircleDeatilsView> {
    /**
     * Shared by all six requests; public, so a different model implementation can be swapped in.
     */
    public ICircleDeatilsModel circleDetailsModel = new CircleDetailsModel();
    /**
     * 圈子详情
     * @param id
     */
    public void loadCircleDetails(int page,String id) {
        // Returning here means no model call and no view callback.
        if (view == null) {
            return;
        }
        circleDetailsModel.getCirclesDetails(page,id, new OnLoadDatasListener<CircleDeatilsBean.DataBean>() {
            @Override
            public void onSuccess(CircleDeatilsBean.DataBean dataBean) {
                // The view receives the DataBean object as the model delivers it.
                getView().getCirclesDetailsSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getCirclesDetailsFail();
            }
        });
    }

    /**
     * 圈子评论列表
     * @param id
     */
    public void loadCircleDetailsList(int page,String id) {
        if (view == null) {
            return;
        }
        // Loads comments as CommentListBean data, separate from the circle body fetched by
        // loadCircleDetails.
        circleDetailsModel.getCirclesDetailsList(page,id, new OnLoadDatasListener<CommentListBean.DataBean>() {
            @Override
            public void onSuccess(CommentListBean.DataBean dataBean) {
                getView().getCirclesDetailsListSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getCirclesDetailsListFail();
            }
        });
    }


    /**
     * 获取评论回复列表
     * @param page
     * @param id
     */
    public void loadCommentChildList(int page,String id) {
        if (view == null) {
            return;
        }
        // Replies come back as CommentChildListBean.DataBean rather than the CommentListBean used
        // by loadCircleDetailsList.
        circleDetailsModel.getCommentChildList(page,id, new OnLoadDatasListener<CommentChildListBean.DataBean>() {
            @Override
            public void onSuccess(CommentChildListBean.DataBean dataBean) {
                getView().getCommentChildListSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().getCommentChildListFail();
            }
        });
    }

    /**
     * 圈子点赞
     * @param circId
     * @param userId
     */
    public void likeNineCircles(String circId,String userId) {
        if (view == null) {
            return;
        }
        circleDetailsModel.nineCirclesLike(circId,userId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                // The CodeBean reply is not inspected; reaching onSuccess alone counts as a
                // successful like.
                getView().nineCirclesLikeSuccess();
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().nineCirclesLikeFail();
            }
        });
    }

    /**
     * 圈子评论
     * @param circId
     * @param userId
     * @param content
     * @param circAdId
     */
    public void commentNineCircles(String circId,String userId,String content,String circAdId) {
        if (view == null) {
            return;
        }
        // circAdId is forwarded as the fourth argument, and the model's String result is handed to
        // the view as received.
        circleDetailsModel.nineCirclesComment(circId,userId,content,circAdId, new OnLoadDatasListener<String>() {
            @Override
            public void onSuccess(String data) {
                getView().nineCirclesCommentSuccess(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().nineCirclesCommentLikeFail();
            }
        });
    }

    /**
     * 删除评论
     * @param commentId
     */
    public void deleteComment(String commentId) {
        if (view == null) {
            return;
        }
        // Only the comment id is sent; the CodeBean reply is ignored and success is signalled with
        // no data.
        circleDetailsModel.daleteComment(commentId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().daleteCommentSuccess();
            }

            @Override
            public void onFailure(String errorMsg) {
                getView().daleteCommentFail();
            }
        });
    }
}
