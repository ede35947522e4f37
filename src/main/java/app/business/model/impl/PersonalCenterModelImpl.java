/*
 * Sends two account actions through ApiManager: logging out with a token and uploading an image
 * file. Each reply, or its failure description, goes to the caller's listener, and the class keeps
 * no state.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IPersonalCenterModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.File;
import java.util.List;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class PersonalCenterModelImpl implements IPersonalCenterModel {
    @Override
    public void loginOut(String token, final OnLoadDatasListener<CodeBean> listener) {
        // The token comes from the caller and is not read from anywhere in this class.
        ApiManager.getInstance().loginOut(token, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void upLoadImg(File file, final OnLoadDatasListener<List<UploadImageBean.DataBean>> listener) {
        // The File goes to uploadImage as given, with no existence or size check here. The reply
        // is a list of UploadImageBean.DataBean rather than a single item.
        ApiManager.getInstance().uploadImage(file, new ResponseObserver<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> dataBeans) throws Exception {
                listener.onSuccess(dataBeans);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
