/*
 * Fetches the address list through ApiManager and hands it, unchanged, to the caller's listener. A
 * failure reaches the listener only as its description text, and the class holds no state.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAddressModel;
import com.zenmeren.retailers.ui.bean.AddressBean;

import java.util.List;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class AddressModelImpl implements IAddressModel {
    @Override
    public void getAddressInfo(final OnLoadDatasListener<List<AddressBean.Data>> listener) {
        ApiManager.getInstance().getAddressInfo(new ResponseObserver<List<AddressBean.Data>>() {
            @Override
            public void onSuccess(List<AddressBean.Data> addressBeanList) throws Exception {
                 // The list is passed on as received. This code does not copy, sort or filter it.
                 listener.onSuccess(addressBeanList);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
