package com.zenmeren.retailers.mvp.view;

import com.zenmeren.retailers.base.IBaseMvpView;

public interface ILoginView extends IBaseMvpView {
    void loginSuccess();

    void loginFail();

    void getCodeSuccess();

    void getCodeFail();

    void bindThirdAccountSuccess();

    void bindThirdAccountFail();

    void bangdinginvitationCodeSuccess();

    void bangdinginvitationCodeCodeFail();

    /**
     * Credentials are read from the view on demand, through getPassword and getUserName, instead of
     * being passed as arguments.
     */
    String getPassword();

    String getUserName();
}
