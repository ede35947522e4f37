/*
 * Loads the other-circle data for the my-circle view from its model and passes the data bean, or a
 * failure signal, to the view.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.MyCircleModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IMyCircleModel;
import com.zenmeren.retailers.mvp.view.IMyCircleView;
import com.zenmeren.retailers.ui.bean.CircleOtherBean;

public class MyCirclePresenter extends BasePresenter<IMyCircleView> {

    public IMyCircleModel model ;

    public MyCirclePresenter() {
        model = new MyCircleModelImpl();
    }

    /**
     * No view check comes before the request, so it is sent even with no view attached. The
     * callbacks then depend on getView at response time.
     */
    public void loadCircleOther() {
        model.getCircleOther(new OnLoadDatasListener<CircleOtherBean.DataBean>() {
            @Override
            public void onSuccess(CircleOtherBean.DataBean dataBean) {
                getView().getCircleOtherInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String error) {
                getView().getCircleOtherInfoFail();
            }
        });
    }
}
