/*
 * Logs the user out on the server and, once the server accepts, wipes the locally stored session
 * and notifies other parts of the app. The loading dialog opens before the request and closes on
 * either outcome, ahead of the final view callback.
 */
package app.presenter;

import cn.jpush.android.api.JPushInterface;

import com.zenmeren.retailers.base.OnLoadDatasListener;
import com.zenmeren.retailers.common.MyApplication;
import com.zenmeren.retailers.mvp.model.IPersonalCenterModel;
import com.zenmeren.retailers.mvp.view.ISettingView;
import com.zenmeren.retailers.ui.bean.CodeBean;

import org.greenrobot.eventbus.EventBus;

import app.base.BasePresenter;
import app.event.OrderInfo;
import app.business.model.impl.PersonalCenterModelImpl;
import app.util.SpUtils;

public class SettingPresenter extends BasePresenter<ISettingView> {
    public IPersonalCenterModel personalModel=new PersonalCenterModelImpl();

    public void logOut() {
        if (view == null) {
            return;
        }
        getView().getLoadDialog().show();

        // The stored token is read at call time and sent to the model to identify the session
        // being ended.
        personalModel.loginOut(SpUtils.get("token"), new OnLoadDatasListener<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {

                // clear the stored user session
                SpUtils.put("token", "");
                // Keys are overwritten with empty strings rather than removed, and the balance
                // becomes "0.00"; on failure none of them change.
                SpUtils.put("id", "");
                SpUtils.put("phoneNumber", "");
                SpUtils.put("isBoundWechat", "");
                SpUtils.put("headImgUrl", "");
                SpUtils.put("parentInvitationCode", "");
                SpUtils.put("nickName", "");
                SpUtils.put("headImgUrl", "");
                SpUtils.put("invitationCode", "");
                SpUtils.put("parentId", "");
                SpUtils.put("currentAmount", "0.00");

                // The push alias is cleared with an empty string and no callback, then OrderInfo
                // events with codes 4 and 7 are posted on the default EventBus for any
                // subscribers.
                JPushInterface.setAlias(MyApplication.getContext(), "", null);
                EventBus.getDefault().post(new OrderInfo(4));
                EventBus.getDefault().post(new OrderInfo(7));



                getView().cancelLoadDialog();
                getView().LoginOutSuccess();
            }

            @Override
            public void onFailure(String strMsg) {
                getView().cancelLoadDialog();
                getView().LoginOutFail();
            }
        });
    }

}
