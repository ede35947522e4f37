/*
 * Builds an order submission from an existing order bean plus the user's delivery and appointment
 * choices, sends it through the pay-order model, and reports the result to the view.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.view.ILivePlaceOrderView;
import com.zenmeren.retailers.ui.bean.LivePayOrderResBean;
import com.zenmeren.retailers.ui.bean.SubmitOrderReqBean;
import com.zenmeren.retailers.ui.bean.SubmitOrderResultBean;

import app.base.BasePresenter;
import app.business.model.impl.LivePayOrderModelImpl;

public class LivePlaceOrderPresenter extends BasePresenter<ILivePlaceOrderView> {

    public LivePayOrderModelImpl orderModel = new LivePayOrderModelImpl();

    public void placeOrder(LivePayOrderResBean data, String remark, String cusAddressId,
                           String name, String phone, int appointType, String appointTime) {
        if (view == null) {
            return;
        }

        // Only type and merchantId come from data; every other field comes from this method's own
        // arguments, and appointType is stored as the appointment status. Fields not set here keep
        // the request bean's defaults.
        SubmitOrderReqBean request = new SubmitOrderReqBean();

        request.setRemark(remark);
        request.setType(data.getType());
        request.setMerchantId(data.getMerchantId());
        request.setCustomerAddressId(cusAddressId);
        request.setAppointmentStatus(appointType);
        request.setReceiveUsername(name);
        request.setReceivePhoneNumber(phone);
        request.setAppointmentTime(appointTime);

        orderModel.payOrder(request, new OnLoadDatasListener<SubmitOrderResultBean>() {
            @Override
            public void onSuccess(SubmitOrderResultBean data) {
                getView().PlaceOrderSucc(data);
            }

            @Override
            public void onFailure(String strMsg) {
                getView().PlaceOrderFail();
            }
        });
    }
}
