/*
 * Presenter that loads the customer-permission configuration and the full list of customer
 * permissions from one member model, then passes each result to the member view. Neither method
 * checks for an attached view. Each starts its request at once and calls getView() from the
 * listener.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.MemberModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IMemberModel;
import com.zenmeren.retailers.mvp.view.IMemberView;
import com.zenmeren.retailers.ui.bean.AllCustomerPermissionsBean;
import com.zenmeren.retailers.ui.bean.CustomerPermissionsBean;

import java.util.List;

public class MemberPresenter extends BasePresenter<IMemberView> {

    public IMemberModel memberModel;
    public MemberPresenter() {
        memberModel = new MemberModelImpl();
    }

    /**
     * Loads a single permission-configuration bean, and a failure is reported to the view without
     * its message.
     */
    public void loadCustomerPermissions() {
        memberModel.customerPermissionsConfig(new OnLoadDatasListener<CustomerPermissionsBean.DataBean>() {
                    @Override
                    public void onSuccess(CustomerPermissionsBean.DataBean bean) {
                        getView().customerPermissionsConfigSuccess(bean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().customerPermissionsConfigFail();
                    }
                }
        );
    }

    public void loadAllCustomerPermissions() {
        // Returns a list of permission beans, which the view receives whole in one call.
        memberModel.allcustomerPermissionsConfig(new OnLoadDatasListener<List<AllCustomerPermissionsBean.DataBean>>() {
            @Override
            public void onSuccess(List<AllCustomerPermissionsBean.DataBean> bean) {
                getView().allcustomerPermissionsConfigSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                getView().allcustomerPermissionsConfigFail();
            }
        });
    }
}
