/*
 * Presents the merchant payment and service-purchase flow: nine request methods each forward their
 * arguments to one model call and turn the listener's onSuccess or onFailure into a view callback.
 * Most pass the model's result object through to the view, while merchantPay and loadMerchantCode
 * report success with no payload. The presenter keeps no state of its own, so data flows only from
 * model to view. Every method does nothing while no view is attached. The message string given to
 * onFailure is never passed on.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IBusinessPaymentModel;
import com.zenmeren.retailers.mvp.view.IBusinessPaymentView;
import com.zenmeren.retailers.ui.bean.ActivationCodeBeans;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.MerchantSubmitOrderBeans;
import com.zenmeren.retailers.ui.bean.ServicePriceBeans;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;
import com.zenmeren.retailers.ui.bean.merchantServiceOrderBeans;

import java.util.List;

import app.base.BasePresenter;
import app.business.model.impl.BusinessPaymentModelImpl;

public class BusinessPaymentPresenter extends BasePresenter<IBusinessPaymentView> {

    /**
     * Built in the constructor and public, so it can be swapped before any request; each method
     * reads the field when it is called.
     */
    public IBusinessPaymentModel model;

    public BusinessPaymentPresenter(){
        model = new BusinessPaymentModelImpl();
    }

    /**
     * token, payType and total are forwarded as strings with no parsing or validation here; the
     * view's success method takes no argument, so only the outcome reaches it.
     */
    public void merchantPay(String token, String payType, String total){

        if (view == null){
            return;
        }

        model.merchantPay(token, payType, total, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().merchantPaySuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().merchantPayFail();
            }
        });
    }

    public void loadMerchantAlipayInfo(String token, String subject){
        if (view == null){
            return;
        }

        // The Alipay info arrives as a plain String and is handed to the view unchanged.
        model.getMerchantAlipayInfo(token, subject, new OnLoadDatasListener<String>() {
            @Override
            public void onSuccess(String info) {
                getView().getMerchantAlipayInfoSuccess(info);
            }

            @Override
            public void onFailure(String msg) {
                getView().getMerchantAlipayInfoFail();
            }
        });
    }

    public void loadMerchantWeixinInfo(String token, String subject){
        if (view == null){
            return;
        }

        // Unlike the Alipay path, the WeChat payment info comes back as a structured
        // WeixinPayBean.DataBean rather than a String.
        model.getMerchantWeixinInfo(token, subject, new OnLoadDatasListener<WeixinPayBean.DataBean>() {
            @Override
            public void onSuccess(WeixinPayBean.DataBean result) {
                getView().getMerchantWeixinInfoSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                getView().getMerchantWeixinInfoFail();
            }
        });
    }

    public void createMerchantServiceOrder(String token, String serviceId){

        if (view == null){
            return;
        }

        // serviceId and token go to the model as given, and the created order's data goes straight
        // to the view.
        model.merchantServiceOrder(token, serviceId, new OnLoadDatasListener<MerchantSubmitOrderBeans.DataBean>() {
            @Override
            public void onSuccess(MerchantSubmitOrderBeans.DataBean data) {
                getView().merchantServiceOrderSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                getView().merchantServiceOrderFail();
            }
        });
    }

    public void loadServicePriceRenewInfo(){
        if (view == null){
            return;
        }

        // Reports through the same getServicePriceSuccess and getServicePriceFail callbacks as
        // loadServicePriceInfo, so a view that fires both requests receives two lists through one
        // method and cannot tell them apart by callback.
        model.getServicePriceRenewInfo(new OnLoadDatasListener<List<ServicePriceBeans.DataBean>>() {
            @Override
            public void onSuccess(List<ServicePriceBeans.DataBean> beanList) {
                getView().getServicePriceSuccess(beanList);
            }

            @Override
            public void onFailure(String msg) {
                getView().getServicePriceFail();
            }
        });
    }

    public void loadMerchantServiceOrderInfo(){

        if (view == null){
            return;
        }

        // Takes no token or id, unlike the payment calls above, and forwards the returned order
        // info to the view.
        model.getmerchantServiceOrderInfo(new OnLoadDatasListener<merchantServiceOrderBeans.DataBean>() {
            @Override
            public void onSuccess(merchantServiceOrderBeans.DataBean data) {
                getView().getmerchantServiceOrderInfoSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                getView().getmerchantServiceOrderInfoFail();
            }
        });
    }

    public void validateActivationCode(String token, String code){

        if (view == null){
            return;
        }

        // The token and code are passed through; every failure, whatever its message, ends in
        // activationCodeValidateFail.
        model.activationCodeValidate(token, code, new OnLoadDatasListener<ActivationCodeBeans.DataBean>() {
            @Override
            public void onSuccess(ActivationCodeBeans.DataBean dataBean) {
                getView().activationCodeValidateSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().activationCodeValidateFail();
            }
        });
    }

    public void loadMerchantCode(){

        if (view == null){
            return;
        }

        // As with merchantPay, the view's success method takes no argument, so only the fact of
        // success is reported.
        model.getMerchantCode(new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().getMerchantCodeSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().getMerchantCodeFail();
            }
        });
    }

    public void loadServicePriceInfo(){

        if (view == null){
            return;
        }

        model.getServicePriceInfo(new OnLoadDatasListener<List<ServicePriceBeans.DataBean>>() {
            @Override
            public void onSuccess(List<ServicePriceBeans.DataBean> beanList) {
                getView().getServicePriceSuccess(beanList);
            }

            @Override
            public void onFailure(String msg) {
                getView().getServicePriceFail();
            }
        });
    }

}
