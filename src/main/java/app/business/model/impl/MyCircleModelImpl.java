package app.business.model.impl;

import app.http.ApiManager;
import app.http.ResponseObserver;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IMyCircleModel;
import com.zenmeren.retailers.ui.bean.CircleOtherBean;

/**
 * 文件名：MyCircleModelImpl <br/>
 * 类的描述： 我的圈子
 */
public class MyCircleModelImpl implements IMyCircleModel {
    /**
     * Relays getCircleOther to the listener. On failure only the message is passed on and the
     * network-error flag is dropped.
     */
    @Override
    public void getCircleOther(OnLoadDatasListener<CircleOtherBean.DataBean> listener) {
        ApiManager.getInstance().getCircleOther(new ResponseObserver<CircleOtherBean.DataBean>() {
            @Override
            public void onSuccess(CircleOtherBean.DataBean result) throws Exception {
                // The result is forwarded as received, with no null check.
                listener.onSuccess(result);
            }
            @Override
            public void onFailure(final String errorMsg, boolean isNetWorkError) throws Exception {
                listener.onFailure(errorMsg);
            }
        });
    }

}
