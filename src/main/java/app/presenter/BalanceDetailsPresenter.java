/*
 * Ties IBalanceDetailsView to BasePresenter and adds no behaviour of its own.
 */
package app.presenter;

import app.base.BasePresenter;
import com.zenmeren.retailers.mvp.view.IBalanceDetailsView;

public class BalanceDetailsPresenter extends BasePresenter<IBalanceDetailsView> {
}
