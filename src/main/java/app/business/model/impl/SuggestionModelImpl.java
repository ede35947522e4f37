/*
 * Sends merchant feedback, a text body plus a list of strings named urls, through
 * ApiManager.getInstance(). It relays the CodeBean reply or the failure code to an
 * OnLoadDatasListener.
 */
package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ISuggestionModel;
import com.zenmeren.retailers.ui.bean.CodeBean;

import java.util.List;

public class SuggestionModelImpl implements ISuggestionModel {
    @Override
    public void merchantFeedback(String content, List<String> urls, final OnLoadDatasListener<CodeBean> listener) {
        // content and urls go through unchecked, so empty text or an empty list is not rejected
        // here.
        ApiManager.getInstance().merchantFeedback(content, urls, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataBean) throws Exception {
                listener.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String code, boolean mandatoryUpdateFlag) throws Exception {
                listener.onFailure(code);
            }
        });
    }
}
