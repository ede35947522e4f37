/*
 * Handles sign-in and account linking: requesting a code for a phone, logging in with phone and
 * code, relating a phone number to a customer, binding a third-party account and editing customer
 * fields. Each method makes one ApiManager request and passes its reply to the caller's
 * OnLoadDatasListener. handleLogin and relatePhoneNumber reply with a LoginBean.Data, and the
 * other three reply with a CodeBean. The class holds no state and nothing here links a getCode
 * call to a later handleLogin call, so any order required between them is up to the caller.
 */
package app.business.model.impl;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ILoginModel;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LoginBean;

import app.http.ApiManager;
import app.http.ResponseObserver;

public class LoginModelImpl implements ILoginModel {
    @Override
    public void bindThirdAccount(final OnLoadDatasListener<CodeBean> listener) {
        // Takes no arguments, so anything bindThirdAccount needs must come from ApiManager
        // itself.
        ApiManager.getInstance().bindThirdAccount(new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                // Only desc is forwarded. The caller cannot tell from this callback whether the
                // bind failed because the network was unavailable.
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void customerEdit(String customerId, String customerNo, String customerAccount, String registerReferrer, String mobile, String name, final OnLoadDatasListener<CodeBean> listener) {
        // Six Strings are forwarded positionally to customerEdit. A swapped pair compiles without
        // complaint, so keep this order aligned with its parameters.
        ApiManager.getInstance().customerEdit(customerId, customerNo, customerAccount, registerReferrer, mobile, name, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                // Only a CodeBean comes back. The edited fields are not echoed, so a caller
                // holding customer data must update its own copy.
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

    @Override
    public void getCode(String phone, String type, final OnLoadDatasListener<CodeBean> listener) {
        // phone and type go to getCode as given.
        ApiManager.getInstance().getCode(phone, type, new ResponseObserver<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) throws Exception {
                listener.onSuccess(codeBean);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });

    }

    @Override
    public void handleLogin(String phone, String code, String inviteCode, final OnLoadDatasListener<LoginBean.Data> listener) {
        // inviteCode is forwarded exactly as the caller supplies it. Its handling is left to
        // login.
        ApiManager.getInstance().login(phone, code, inviteCode, new ResponseObserver<LoginBean.Data>() {
            @Override
            public void onSuccess(LoginBean.Data data) throws Exception {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                // Failure carries only desc, so a login that fails from a lost connection looks
                // the same to the listener as one the server rejected.
                listener.onFailure(desc);
            }
        });

    }

    @Override
    public void relatePhoneNumber(String customerId, String customerNo, String customerAccount, final OnLoadDatasListener<LoginBean.Data> listener) {
        // Three Strings are forwarded by position. The reply type is the same LoginBean.Data as in
        // handleLogin, so both can share one listener type.
        ApiManager.getInstance().relatePhoneNumber(customerId, customerNo, customerAccount, new ResponseObserver<LoginBean.Data>() {
            @Override
            public void onSuccess(LoginBean.Data data) throws Exception {
                listener.onSuccess(data);
            }

            @Override
            public void onFailure(String desc, boolean isNetAvailable) throws Exception {
                listener.onFailure(desc);
            }
        });
    }

}
