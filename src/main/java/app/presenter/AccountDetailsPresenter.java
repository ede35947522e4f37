/*
 * Presenter for the account details view that adds no request methods of its own to BasePresenter.
 */
package app.presenter;

import app.base.BasePresenter;
import app.business.model.impl.AboutUsModelImpl;
import com.zenmeren.retailers.mvp.view.IAccountDetailsView;

public class AccountDetailsPresenter extends BasePresenter<IAccountDetailsView> {

    public AccountDetailsPresenter() {
        new AboutUsModelImpl();
    }
    
}
