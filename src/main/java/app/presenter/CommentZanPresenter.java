/*
 * Loads paged comment and like lists for one screen through a single model. Both loaders report
 * through the same success and failure view methods, so the view receives a CommentBean.DataBean
 * with nothing saying which list it holds.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ICommentListModel;
import com.zenmeren.retailers.mvp.view.ICommentZanView;
import com.zenmeren.retailers.ui.bean.CommentBean;

import app.base.BasePresenter;
import app.business.model.impl.CommentListModel;

public class CommentZanPresenter extends BasePresenter<ICommentZanView> {

    public ICommentListModel commentModel = new CommentListModel();

    public void loadComments(int page) {
        if (view == null) {
            return;
        }

        commentModel.getCommentList(page, new OnLoadDatasListener<CommentBean.DataBean>() {

            // On success the loading dialog is dismissed before the data is delivered.
            @Override
            public void onSuccess(CommentBean.DataBean commentBean) {
                view.cancelLoadDialog();
                getView().getCommentSuccess(commentBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().getCommentFail();
            }
        });
    }

    public void loadLikes(int page) {
        if (view == null) {
            return;
        }
        // Same flow as loadComments, but the model is asked for the likes list.
        commentModel.getLikesList(page, new OnLoadDatasListener<CommentBean.DataBean>() {

            @Override
            public void onSuccess(CommentBean.DataBean commentBean) {
                view.cancelLoadDialog();
                getView().getCommentSuccess(commentBean);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().getCommentFail();
            }
        });
    }

}
