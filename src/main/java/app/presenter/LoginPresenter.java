/*
 * Drives login-related requests from an ILoginView through one ILoginModel created in the
 * constructor. Each public method first returns when no view is attached, reads the user name and
 * password from the view where it needs them, calls the model with a listener, and reports the
 * result through view callbacks. Both login paths save the returned account fields with SpUtils
 * and post an OrderInfo(4) event on EventBus before calling loginSuccess, so other parts of the
 * app can react to the new session.
 */
package app.presenter;

import android.text.TextUtils;

import app.base.BasePresenter;
import app.business.model.impl.LoginModelImpl;
import app.event.OrderInfo;
import app.util.AppUtils;
import app.util.SpUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.common.MyApplication;
import com.zenmeren.retailers.mvp.model.ILoginModel;
import com.zenmeren.retailers.mvp.view.ILoginView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.LoginBean;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<ILoginView> {
    public ILoginModel loginModel;
    public LoginPresenter(){
        loginModel = new LoginModelImpl();
    }

    /**
     * Sends the view's user name and the given type to the model's getCode. The load dialog is
     * shown before the call and closed in both callbacks before the view is told the outcome.
     */
    public void getVerifyCode(String type) {
        if (view == null) {
            return;
        }
        getView().getLoadDialog().show();
        loginModel.getCode(view.getUserName(), type, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                getView().cancelLoadDialog();
                getView().getCodeSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().cancelLoadDialog();
                getView().getCodeFail();
            }
        });
    }

    /**
     * The empty check runs only for type "1"; any other type is passed to the model with whatever
     * the view holds, including empty values.
     */
    public void login(String type) {
        if (view == null) {
            return;
        }
        if ("1".equals(type)){
            if (TextUtils.isEmpty(view.getUserName()) || TextUtils.isEmpty(view.getPassword())){
                // For type "1" with an empty field, a toast is shown and no request is sent.
                AppUtils.showToast("用户名或密码不能为空");
                return;
            }
        }
        loginModel.handleLogin(view.getUserName(), view.getPassword(), type, new OnLoadDatasListener<LoginBean.Data>() {
            @Override
            public void onSuccess(LoginBean.Data bean) {
                getView().cancelLoadDialog();
                // Saves each field of the returned data under its own key; relatePhoneNumber
                // writes the same twelve keys.
                SpUtils.put("token", bean.token);
                SpUtils.put("id", bean.id);
                SpUtils.put("phoneNumber", bean.phoneNumber);
                SpUtils.put("isBoundWechat", bean.isBoundWechat);
                SpUtils.put("headImgUrl", bean.headImgUrl);
                SpUtils.put("parentInvitationCode", bean.parentInvitationCode);
                SpUtils.put("nickName", bean.nickName);
                SpUtils.put("invitationCode", bean.invitationCode);
                SpUtils.put("parentId", bean.parentId);
                SpUtils.put("isRelatedPhoneNumber", bean.isRelatedPhoneNumber);
                SpUtils.put("isLogin", bean.isLogin);
                SpUtils.put("customerThirdId", bean.customerThirdId);
                // Registers the token as the JPush alias; the relatePhoneNumber path does not make
                // this call.
                JPushInterface.setAlias(MyApplication.getContext(), bean.token, null);
                // Notifies EventBus subscribers with OrderInfo(4) after the account data is
                // stored.
                EventBus.getDefault().post(new OrderInfo(4));
                getView().loginSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().cancelLoadDialog();
                getView().loginFail();
            }
        });

    }

    /**
     * Same validation and storage steps as login, but calls the model's relatePhoneNumber, shows
     * the load dialog first, and reports through the same loginSuccess and loginFail callbacks.
     */
    public void relatePhoneNumber(String type) {
        if (view == null) {
            return;
        }
        if ("1".equals(type)){
            if (TextUtils.isEmpty(view.getUserName()) || TextUtils.isEmpty(view.getPassword())){
                AppUtils.showToast("用户名或密码不能为空");
                return;
            }
        }
        getView().getLoadDialog().show();
        loginModel.relatePhoneNumber(view.getUserName(), view.getPassword(), type, new OnLoadDatasListener<LoginBean.Data>() {
            @Override
            public void onSuccess(LoginBean.Data bean) {
                getView().cancelLoadDialog();
                SpUtils.put("token", bean.token);
                SpUtils.put("id", bean.id);
                SpUtils.put("phoneNumber", bean.phoneNumber);
                SpUtils.put("isBoundWechat", bean.isBoundWechat);
                SpUtils.put("headImgUrl", bean.headImgUrl);
                SpUtils.put("parentInvitationCode", bean.parentInvitationCode);
                SpUtils.put("nickName", bean.nickName);
                SpUtils.put("invitationCode", bean.invitationCode);
                SpUtils.put("parentId", bean.parentId);
                SpUtils.put("isRelatedPhoneNumber", bean.isRelatedPhoneNumber);
                SpUtils.put("isLogin", bean.isLogin);
                SpUtils.put("customerThirdId", bean.customerThirdId);
                EventBus.getDefault().post(new OrderInfo(4));
                getView().loginSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().cancelLoadDialog();
                getView().loginFail();
            }
        });
    }

    /**
     * Passes the profile and invitation values unchanged to the model's customerEdit. No load
     * dialog is shown, and the failure message is not passed on.
     */
    public void bindInvitationCode(String genderType, String nickName, String headImgUrl, String openId, String unionId, String invitationCode) {
        if (view == null) {
            return;
        }
        loginModel.customerEdit(genderType, nickName, headImgUrl, openId, unionId, invitationCode, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                getView().bangdinginvitationCodeSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().bangdinginvitationCodeCodeFail();
            }
        });
    }

    /**
     * Takes no input of its own: the model's bindThirdAccount receives only the listener. Both
     * outcomes close the load dialog before the view callback.
     */
    public void bindThirdAccount() {
        if (view == null) {
            return;
        }
        loginModel.bindThirdAccount(new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
                getView().cancelLoadDialog();
                getView().bindThirdAccountSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().cancelLoadDialog();
                getView().bindThirdAccountFail();
            }
        });
    }
}
