/*
 * Forwards a customer edit of name, mobile, area, province and city, with the token, to the login
 * model, but only while a view is attached.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ILoginModel;
import com.zenmeren.retailers.mvp.view.IBusinessCardView;
import com.zenmeren.retailers.ui.bean.CodeBean;

import app.base.BasePresenter;
import app.business.model.impl.LoginModelImpl;

public class CustomerEditPresenter extends BasePresenter<IBusinessCardView> {

    /**
     * Created at field initialisation, so each presenter instance gets its own LoginModelImpl
     * without a constructor.
     */
    public ILoginModel model = new LoginModelImpl();

    public void editCustomer(final String token, final String name, String mobile, String area, String province, String city) {

        // Without an attached view the edit request is not sent at all.
        if (view == null) {
            return;
        }

        model.customerEdit(token, name, mobile, area, province, city, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }
}
