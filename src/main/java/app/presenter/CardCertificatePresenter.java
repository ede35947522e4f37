/*
 * Binds a presenter to the card certificate view, adding no behavior.
 */
package app.presenter;

import com.zenmeren.retailers.mvp.view.ICardCertificateView;

import app.base.BasePresenter;

public class CardCertificatePresenter extends BasePresenter<ICardCertificateView> {
}
