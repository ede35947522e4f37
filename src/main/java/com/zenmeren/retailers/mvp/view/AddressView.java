/*
 * Callbacks for an address screen: the list arrives as AddressBean.Data items, while delete and
 * check results pass no data at all.
 */
package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;
import com.zenmeren.retailers.ui.bean.AddressBean;

import java.util.List;

public interface AddressView extends IBaseMvpView {
    void getAddressInfoSuccess(List<AddressBean.Data> data);
    void getAddressInfoFail();
    void deleteAddressSuccess();
    void deleteAddressFail();
    void checkAddress();
    void checkAddressFail();
}
