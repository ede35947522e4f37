/*
 * Handles account actions for the personal center screen with two models made in the constructor:
 * LoginModelImpl for profile edits and third-party binding, and PersonalCenterModelImpl for logout
 * and image upload. Each method returns early when no view is attached. Every method except
 * editCustomer shows the view's loading dialog before the request and cancels it in both
 * callbacks. Logout also clears the stored session values through SpUtils and posts two OrderInfo
 * events on the default EventBus before the view is told.
 */
package app.presenter;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.mvp.model.ILoginModel;
import com.zenmeren.retailers.mvp.model.IPersonalCenterModel;
import com.zenmeren.retailers.mvp.view.IPersonalCenterView;
import com.zenmeren.retailers.ui.bean.CodeBean;
import com.zenmeren.retailers.ui.bean.UploadImageBean;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.base.BasePresenter;
import app.business.model.impl.LoginModelImpl;
import app.business.model.impl.PersonalCenterModelImpl;
import app.event.OrderInfo;
import app.util.SpUtils;

public class PersonalCenterPresenter extends BasePresenter<IPersonalCenterView> {
    public ILoginModel loginModel;
    public IPersonalCenterModel personalCenterModel;

    public PersonalCenterPresenter() {
        this.loginModel = new LoginModelImpl();
        this.personalCenterModel = new PersonalCenterModelImpl();
    }

    /**
     * All six profile fields are passed to customerEdit as strings in this order. No loading
     * dialog is shown, and the callbacks carry no data.
     */
    public void editCustomer(String image, String nike, String isVip, String sex, String birth, String id) {
        if (view == null) return;

        loginModel.customerEdit(image, nike, isVip, sex, birth, id, new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().
                        customerEditSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().customerEditFail();
            }

        });
    }

    public void bindThirdAccount() {
        if(view == null) return;

        // The dialog is shown only after the view check, because reaching it needs getView(). Both
        // callbacks cancel it before reporting.
        this.getView().getLoadDialog().show();
        loginModel.bindThirdAccount(new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                getView().
                        cancelLoadDialog();
                getView().
                        bindThirdAccountSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().
                        cancelLoadDialog();
                getView().
                        bindThirdAccountFail();
            }

        });
    }

    public void logout() {
        if(view == null) return;

        this.getView().getLoadDialog().show();
        // The token is read from SpUtils when the call is made, so whatever value is stored under
        // "token" at that moment is sent.
        personalCenterModel.loginOut(SpUtils.get("token"), new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                //清除缓存
                SpUtils.put("token", "");
                // The stored values are reset only after the server confirms the logout. On
                // failure they stay as they were, including the token.
                SpUtils.put("id", "");
                SpUtils.put("phoneNumber", "");
                SpUtils.put("isBoundWechat",""); // 是否绑定微信
                SpUtils.put("headImgUrl", ""); // 头像
                SpUtils.put("parentInvitationCode", "");
                SpUtils.put("nickName", ""); // 客户昵称
                SpUtils.put("headImgUrl", ""); // 客户头像
                SpUtils.put("invitationCode", "");
                SpUtils.put("parentId", "");

                // These events are posted after the values are cleared, so subscribers that read
                // SpUtils see the empty state. The dialog is cancelled and LoginOutSuccess is
                // called only afterwards.
                EventBus.getDefault().post(new OrderInfo(4));
                EventBus.getDefault().post(new OrderInfo(7));
                getView().
                        cancelLoadDialog();
                getView().
                        LoginOutSuccess();
            }

            @Override
            public void onFailure(String msg) {
                getView().
                        cancelLoadDialog();
                getView().LoginOutFail();
            }

        });
    }

    public void uploadImage(File file) {
        if(view == null) return;

        this.getView().getLoadDialog().show();
        // Uploads one file. The success result, a list of UploadImageBean.DataBean items, is
        // passed whole to upLoadImgSuccess.
        personalCenterModel.upLoadImg(file, new OnLoadDatasListener<List<UploadImageBean.DataBean>>() {
            @Override
            public void onSuccess(List<UploadImageBean.DataBean> dataBean) {
                getView().
                        cancelLoadDialog();
                getView().
                        upLoadImgSuccess(dataBean);
            }

            @Override
            public void onFailure(String msg) {
                getView().
                        cancelLoadDialog();
                getView().upLoadImgFail();
            }

        });
    }
}
