/*
 * Loads customer permission configuration through ApiManager in two forms: a list covering all
 * permission configs, and a single DataBean fetched with no id argument. Both pass the reply on
 * unchanged, or only the failure description, to the caller's listener. No copy is cached, so each
 * call makes a new request.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IMemberModel;
import com.zenmeren.retailers.ui.bean.AllCustomerPermissionsBean;
import com.zenmeren.retailers.ui.bean.CustomerPermissionsBean;

import java.util.List;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class MemberModelImpl implements IMemberModel {
    @Override
    public void allcustomerPermissionsConfig(final OnLoadDatasListener<List<AllCustomerPermissionsBean.DataBean>> listener) {
        // The list is forwarded as received. This code does not check for an empty list, so that
        // case is the caller's to handle.
        ApiManager.getInstance().getAllCustomerPermissionsConfig(new ResponseObserver<List<AllCustomerPermissionsBean.DataBean>>() {
            @Override
            public void onSuccess(List<AllCustomerPermissionsBean.DataBean> allcustomerPermissionsBean) throws Exception {
                listener.onSuccess(allcustomerPermissionsBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void customerPermissionsConfig(final OnLoadDatasListener<CustomerPermissionsBean.DataBean> listener) {
        // No customer id is passed, so which customer's config comes back is decided outside this
        // method.
        ApiManager.getInstance().getCustomerPermissionsConfig(new ResponseObserver<CustomerPermissionsBean.DataBean>() {
            @Override
            public void onSuccess(CustomerPermissionsBean.DataBean customerPermissionsBean) throws Exception {
                listener.onSuccess(customerPermissionsBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
