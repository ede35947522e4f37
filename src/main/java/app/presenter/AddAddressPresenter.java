/*
 * Connects the add-address view to its model for three requests: saving a new address, loading the
 * city data, and deleting an address by id. Each method returns at once when no view is attached.
 * Otherwise it gives the model a listener that turns success or failure into the matching view
 * callback. Error strings from the model are discarded. The save and delete success paths also
 * ignore the returned CodeBean.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.AddAddressModelImpl;
import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IAddAddressModel;
import com.zenmeren.retailers.mvp.view.IAddAddressView;
import com.zenmeren.retailers.ui.bean.CityBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;

import java.util.List;

public class AddAddressPresenter extends BasePresenter<IAddAddressView> {

    public IAddAddressModel model;

    public AddAddressPresenter() {
        model = new AddAddressModelImpl();
    }

    /**
     * All eleven arguments go to the model unchanged and in the same order, is_def included. Any
     * formatting, such as turning coordinates into strings, must already be done by the caller.
     */
    public void addAddress(String receiver,String mobile,String province_id,String city_id,String district_id,String address
                            ,String postmant_code, String Latitude, String longitude, String label, String is_def){
        if(null == view) return;
        model.addAddress(receiver, mobile, province_id, city_id, district_id, address, postmant_code, Latitude, longitude, label, is_def, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataBean) {
                getView().addAddressSuccess();
            }

            @Override
            public void onFailure(String error) {
                getView().addAddressFail();
            }
        });
    }

    public void loadCityInfo() {
        if(null == view) return;
        model.getCityInfo(new OnLoadDatasListener<List<CityBeans.DataBean>>() {
            @Override
            public void onSuccess(List<CityBeans.DataBean> dataBean) {
                // The city list goes to the view as received; an empty list still counts as
                // success.
                getView().getCityInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String error) {
                getView().getCityInfoFail();
            }
        });
    }

    public void deleteAddress(String id){
        if(null == view) return;
        model.daleteAddress(id, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean dataBean) {
                getView().deleteAddressSuccess();
            }

            @Override
            public void onFailure(String error) {
                getView().deleteAddressFail();
            }
        });
    }
}
