/*
 * Turns address actions (save, check and delete) and the city lookup into ApiManager requests, and
 * passes each reply to the caller's OnLoadDatasListener. Arguments go through unchanged, and a
 * failure reaches the listener only as its description string. The delete path also posts an
 * OrderInfo event on the default EventBus after a success, so other subscribers learn of it
 * without calling this model. No fields are kept, so the calls are independent of each other.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAddAddressModel;
import com.zenmeren.retailers.ui.bean.CityBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.event.OrderInfo;
import app.http.ApiManager;
import app.http.ResponseObserver;

public class AddAddressModelImpl implements IAddAddressModel{

    @Override
    public void addAddress(String receiverName, String defaultPhone,
                           String one, String two, String three,
                           String four, String details, String orgCode,
                           String postCode, String taggingType, String notes,
                           final OnLoadDatasListener<CodeBean> listener) {
        // Eleven values are forwarded by position, most of them Strings, so a swapped pair still
        // compiles. This order must follow the parameter order of saveAddress.
        ApiManager.getInstance().saveAddress(receiverName,defaultPhone,one,two,three,four,details,orgCode,postCode,taggingType,notes,new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean addAddressBean) throws Exception {
              listener.onSuccess(addAddressBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void checkAddress(String addressId, String self, final OnLoadDatasListener<CodeBean> listener) {
        // addressId and self go to checkAddress as given.
        ApiManager.getInstance().checkAddress(addressId, self, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean checkAddressBean) throws Exception {
                listener.onSuccess(checkAddressBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void daleteAddress(String addressId, final OnLoadDatasListener<CodeBean> listener) {
        // The observer below captures addressId even though it is not declared final, which Java
        // allows only while it stays effectively final. Assigning to it anywhere in this method
        // would stop the code compiling.
        ApiManager.getInstance().deleteAddress(addressId,new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean addAddressBean) throws Exception {
                listener.onSuccess(addAddressBean);
                // Runs only after listener.onSuccess returns, so the caller's own success handling
                // finishes before subscribers get the event. If listener.onSuccess throws, the
                // event is not posted.
                EventBus.getDefault().post(new OrderInfo(1004,addressId));
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void getCityInfo(final OnLoadDatasListener<List<CityBeans.DataBean>> listener) {
        ApiManager.getInstance().getCityInfo(new ResponseObserver<List<CityBeans.DataBean>>() {
            @Override
            public void onSuccess(List<CityBeans.DataBean> homeAddressBean) throws Exception {
               // The city list is handed on as received. This code neither copies it nor filters
               // it.
               listener.onSuccess(homeAddressBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }
}
