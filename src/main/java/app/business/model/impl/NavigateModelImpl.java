package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.INavigateModel;
import com.zenmeren.retailers.ui.bean.NavigateBean;

import java.util.List;

/**
 * 文件名：NavigateModelImpl <br/>
 * 类的描述： 导航
 */
public class NavigateModelImpl implements INavigateModel {
    /**
     * The list from getNavigateList reaches the listener as received. Nothing here guards against
     * a null or empty list, so callers must.
     */
    @Override
    public void handleNavigate(OnLoadDatasListener<List<NavigateBean.DataBean>> listener) {
        ApiManager.getInstance().getNavigateList(new ResponseObserver<List<NavigateBean.DataBean>>() {
            @Override
            public void onSuccess(List<NavigateBean.DataBean> result) throws Exception {
                listener.onSuccess(result);
            }

            // isNetWorkError is not passed on, so the listener sees only the message.
            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }
}
