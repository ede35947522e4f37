/*
 * Binds a presenter to the payment success view, adding no behavior.
 */
package app.presenter;

import com.zenmeren.retailers.mvp.view.IBusinessPaymentSuccessView;

import app.base.BasePresenter;

public class BusinessPaymentSuccessPresenter extends BasePresenter<IBusinessPaymentSuccessView> {
}
