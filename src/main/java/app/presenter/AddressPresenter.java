/*
 * Connects the address screen to two address models: listing comes from one, while deleting and
 * attaching an address to an order go through the other. Each method returns early when no view is
 * attached. Otherwise it reports the model's outcome through a dedicated success or failure method
 * on the view. The returned CodeBean is dropped, so the view learns only whether the call
 * succeeded.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.AddAddressModelImpl;
import app.business.model.impl.AddressModelImpl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAddAddressModel;
import com.zenmeren.retailers.mvp.model.IAddressModel;
import com.zenmeren.retailers.mvp.view.AddressView;
import com.zenmeren.retailers.ui.bean.AddressBean;
import com.zenmeren.retailers.ui.bean.CodeBean;

import java.util.List;

public class AddressPresenter extends BasePresenter<AddressView> {
    public IAddressModel addressModel;
    public IAddAddressModel addAddressModel;
    public AddressPresenter() {
    addressModel = new AddressModelImpl();
    addAddressModel = new AddAddressModelImpl();
    }
    /**
     * 删除地址
     */
    public void deleteAddress(String receiverId) {
        if (view == null)
            return;
        // receiverId identifies the address to remove. The list is not reloaded here; showing the
        // change needs a separate loadAddresses call.
        addAddressModel.daleteAddress(receiverId, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean datas) {
                getView().deleteAddressSuccess();
            }

            @Override
            public void onFailure(String code) {
                getView().deleteAddressFail();
            }
        });
    }
    /**
     * 地址列表
     */
    public void loadAddresses() {
        if (view == null)
            return;
        // The address list is the only data this presenter passes back to the view.
        addressModel.getAddressInfo(new OnLoadDatasListener<List<AddressBean.Data>>() {
            @Override
            public void onSuccess(List<AddressBean.Data> datas) {
                getView().getAddressInfoSuccess(datas);
            }
            @Override
            public void onFailure(String code) {
                getView().getAddressInfoFail();
            }
        });
    }
    /**
     * 确认订单地址
     */
    public void checkAddress3(String orderId, String receiverAddrid) {
        if (view == null)
            return;
        // Binds the chosen address receiverAddrid to the order orderId. On success the view's
        // checkAddress is called with no data.
        addAddressModel.checkAddress(orderId, receiverAddrid, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean datas) {
                getView().checkAddress();
            }

            @Override
            public void onFailure(String code) {
                getView().checkAddressFail();
            }
        });
    }
}
