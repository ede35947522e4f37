/*
 * Presenter for the edit-details screen that uploads several local images and submits a work order
 * through the same model, then reports each outcome to the attached view. Both methods skip the
 * request when no view is attached. Each maps the listener's success and failure onto a paired
 * pair of view callbacks.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.EditDetailsModel;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IEditDetailsModel;
import com.zenmeren.retailers.mvp.view.IEditDetailsView;
import com.zenmeren.retailers.ui.bean.ApplySalesBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class EditDetailsPresenter extends BasePresenter<IEditDetailsView> {
    public IEditDetailsModel editDetailsModel;

    public EditDetailsPresenter() {
        editDetailsModel = new EditDetailsModel();
    }

    /**
     * The paths are handed to the model as given, and the checked encoding exception is passed on
     * to the caller rather than handled here.
     */
    public void uploadImages(List<String> imgPaths) throws UnsupportedEncodingException {
        if (view == null)
            return;
        editDetailsModel.uploadMultiImgs(imgPaths, new OnLoadDatasListener<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> list) {
                // The whole list of uploaded-image beans goes to the view in a single call.
                getView().upManyLoadImgSuccess(list);
            }

            @Override
            public void onFailure(String msg) {
                getView().upManyLoadImgFail();
            }
        });
    }

    public void submitWorkOrder(ApplySalesBeans applySalesBeans) {
        if (view == null)
            return;
        editDetailsModel.workOrder(applySalesBeans, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().workOrderSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                // The view is told the submission failed, but not the message text.
                getView().workOrderFail();
            }
        });
    }
}
