/*
 * Runs the payment steps of an order through one PaymentModel made in the constructor: loading pay
 * details, fetching WeChat or Alipay payment info, and paying with JinBi either by SMS code or by
 * a code string. Each method returns early when no view is attached and cancels the view's loading
 * dialog on either outcome; nothing here shows that dialog. Pay details and the two JinBi payments
 * have no fail callback, so their failure only closes the dialog.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.IPaymentModel;
import com.zenmeren.retailers.mvp.view.IPaymentView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.NPayReqBean;
import com.zenmeren.retailers.ui.bean.OrderPayDetailsBean;
import com.zenmeren.retailers.ui.bean.WeixinPayBean;

import app.base.BasePresenter;
import app.business.model.impl.PaymentModel;

public class PaymentPresenter extends BasePresenter<IPaymentView> {
    public IPaymentModel paymentModel;

    public PaymentPresenter() {
        this.paymentModel = new PaymentModel();
    }

    /**
     * The whole OrderPayDetailsBean, not an inner DataBean, goes to getOrderPayDetails.
     */
    public void loadOrderPayDetails(String orderId) {
        if(view == null) return;

        paymentModel.getOrderPayDetails(orderId, new OnLoadDatasListener<OrderPayDetailsBean>() {
            @Override
            public void onSuccess(OrderPayDetailsBean orderPayDetailsBean) {
                view.
                        cancelLoadDialog();
                getView().
                        getOrderPayDetails(orderPayDetailsBean);
            }

            @Override
            public void onFailure(String msg) {
                view.
                        cancelLoadDialog();
            }

        });
    }

    /**
     * Forwards orderId and then token to the model. The DataBean result goes to
     * getWeixinInfoSuccess.
     */
    public void loadWeixinInfo( String orderId,String token) {
        if(view == null) return;

        paymentModel.getWeixinInfo(orderId, token,new OnLoadDatasListener<WeixinPayBean.DataBean>() {
            @Override
            public void onSuccess(WeixinPayBean.DataBean dataBean) {
                view.
                        cancelLoadDialog();
                getView().
                        getWeixinInfoSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                view.
                        cancelLoadDialog();
                getView().getWeixinInfoFail();
            }

        });
    }

    /**
     * Wraps orderId and smsCode in an NPayReqBean. This is the only request here sent as a bean
     * rather than as separate arguments.
     */
    public void payWithJinBi(String orderId, String smsCode ) {
        NPayReqBean bean = new NPayReqBean();
        bean.setOrderId(orderId);
        bean.setSmsCaptcha(smsCode);

        if(view == null) return;

        paymentModel.payByJinBi( bean, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                view.
                        cancelLoadDialog();
                getView().
                        payJinBiSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.
                        cancelLoadDialog();
            }

        });
    }

    /**
     * The model returns a plain String on success, which is handed unchanged to
     * getAlipayInfoSuccess, unlike the bean results of the other requests.
     */
    public void loadAlipayInfo( String orderId,String token) {
        if(view == null) return;

        paymentModel.getAlipayInfo(orderId,token, new OnLoadDatasListener<String>() {
            @Override
            public void onSuccess(String codeBean) {
                view.
                        cancelLoadDialog();
                getView().
                        getAlipayInfoSuccess(codeBean);
            }

            @Override
            public void onFailure(String msg) {
                view.
                        cancelLoadDialog();
                getView().getAlipayInfoFail();
            }

        });
    }

    /**
     * Sends only the code string. Success calls getJinBiCodeSuccess with no data, and, as in
     * payWithJinBi, a failure does nothing but close the dialog.
     */
    public void payWithJinBiCode(String code) {
        if(view == null) return;

        paymentModel.payByJinBiCode(code, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                view.
                        cancelLoadDialog();
                getView().
                        getJinBiCodeSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.
                        cancelLoadDialog();
            }

        });
    }

}
