/*
 * Presenter for a feedback screen that uploads images through the edit-details model and sends
 * feedback text with image entries through the suggestion model. Each outcome is reported to the
 * suggestion view. Both methods return early when no view is attached, and only the upload shows
 * the loading dialog.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.EditDetailsModel;
import app.business.model.impl.SuggestionModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IEditDetailsModel;
import com.zenmeren.retailers.mvp.model.ISuggestionModel;
import com.zenmeren.retailers.mvp.view.ISuggestionView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SuggestionPresenter extends BasePresenter<ISuggestionView> {
    public ISuggestionModel suggestionModel;
    /**
     * Taken from the edit-details feature solely for its multi-image upload.
     */
    public IEditDetailsModel editDetailsModel;

    public SuggestionPresenter() {
        suggestionModel = new SuggestionModelImpl();
        editDetailsModel = new EditDetailsModel();
    }

    public void uploadImages(List<String> imgPaths) throws UnsupportedEncodingException {
        if (view == null)
            return;
        // The dialog is shown before the request, and each listener branch cancels it before
        // reporting, so it is closed by the time the view handles the result.
        getView().getLoadDialog().show();
        editDetailsModel.uploadMultiImgs(imgPaths, new OnLoadDatasListener<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> list) {
                getView().cancelLoadDialog();
                getView().upManyLoadImgSuccess(list);
            }

            @Override
            public void onFailure(String msg) {
                getView().cancelLoadDialog();
                getView().upManyLoadImgFail();
            }
        });
    }

    /**
     * The content and image list are passed to the model unchanged, and no dialog is shown for
     * this request.
     */
    public void submitMerchantFeedback(String content, List<String> imgs) {
        if (view == null)
            return;
        suggestionModel.merchantFeedback(content, imgs, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                getView().merchantFeedbackSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                getView().merchantFeedbackFail();
            }
        });
    }
}
