/*
 * Covers sign-in across PhoneLoginActivity, LoginActivity, BindingWeiXinActivity and
 * InvitationActivity against Backend. Phone tests request a code through requestCode, read it back
 * from the server and type it in. WeChat tests feed a SendAuth response straight into
 * WXEntryActivity through weChatGrants. Each test uses a new random phone, so it creates a new
 * customer, and checks the outcome in the server's customers table through customer. Most built
 * activities go through keep, so the unregister step after each test can remove them from the
 * default EventBus, which outlives a single test.
 */
package com.zenmeren.retailers.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.ui.activity.myself.AccountUsers;
import com.zenmeren.retailers.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.util.SpUtils;

/** Log in with phone + SMS code, log in with WeChat and link a phone, bind WeChat, bind an inviter. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @After
    public void settle() {
        AccountUsers.settle();
    }
    /**
     * Holds the activities built in the current test; JUnit creates a new instance, and so a new
     * list, for each test.
     */
    private final List<Activity> opened = new ArrayList<>();

    @After
    public void unregister() {
        for (Activity a : opened) {
            if (EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
        }
    }

    private <T extends Activity> T keep(T activity) {
        opened.add(activity);
        return activity;
    }

    private static String newPhone() {
        // nextInt(89999999) gives 0 to 89999998, so the suffix runs from 10000000 to 99999998 and
        // always has eight digits, making an eleven-digit number that starts with 139.
        return "139" + (10000000 + new Random().nextInt(89999999));
    }

    private static JsonObject customer(String phone) {
        // Returns the first customer whose phoneNumber matches, or null when that phone never
        // registered.
        for (JsonObject c : Backend.server.table("customers")) {
            if (phone.equals(c.get("phoneNumber").getAsString())) {
                return c;
            }
        }
        return null;
    }

    /** Types the phone, asks for the code and waits until the stand-in has sent it. */
    private static String requestCode(PhoneLoginActivity screen, String phone) {
        screen.phone_et.setText(phone);
        screen.yancode_tv.performClick();
        Backend.await(() -> Backend.server.lastCode(phone) != null);
        return Backend.server.lastCode(phone);
    }

    /** WeChat's callback screen handing back a granted authorisation. */
    private void weChatGrants(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // errCode 0 is the WeChat SDK's success code; the code set here later appears as the
        // customer's wechatCode.
        resp.errCode = 0;
        entry.onResp(resp);
    }

    @Test
    public void phoneLoginRefusesAWrongCodeThenRegistersAndSendsTheToken() {
        Backend.use("");
        LoginActivity login = keep(Robolectric.buildActivity(LoginActivity.class).setup().get());
        login.other_login_iv.performClick();
        PhoneLoginActivity screen = keep(Backend.next(login, PhoneLoginActivity.class));
        assertEquals("登录/注册", screen.title_tv.getText().toString());

        // Seven digits fail the phone check, so the tap only shows a toast.
        screen.phone_et.setText("1390000");
        screen.yancode_tv.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Lets the main looper run the work the refused tap queued before the real request is
        // made.
        ShadowLooper.idleMainLooper();

        String phone = newPhone();
        String code = requestCode(screen, phone);
        // Types a code that is sure to differ from the real one: if the server sent 000000, 111111
        // is typed, otherwise 000000.
        screen.code_et.setText(code.equals("000000") ? "111111" : "000000");
        screen.login_btn_ll.performClick();
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SpUtils.get("token"));

        screen.code_et.setText(code);
        screen.login_btn_ll.performClick();
        // Once a token is saved, the new account is logged in, its phone is stored and the screen
        // finishes.
        Backend.await(() -> SpUtils.get("token").length() > 0);
        assertEquals(phone, SpUtils.get("phoneNumber"));
        assertTrue(screen.isFinishing());

        // a new user is asked to bind WeChat; skipping leads to the inviter's code, sent with the saved token
        BindingWeiXinActivity bind = keep(Backend.next(screen, BindingWeiXinActivity.class));
        bind.skip_btn.performClick();
        InvitationActivity invite = keep(Backend.next(bind, InvitationActivity.class));
        invite.sure_btn.performClick();
        // An empty inviter code is refused with a toast.
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        invite.yaoqingphone_et.setText("AB12CD");
        invite.sure_btn.performClick();
        Backend.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The inviter's code is stored on the new customer as parentInvitationCode.
        assertEquals("AB12CD", customer(phone).get("parentInvitationCode").getAsString());
    }

    @Test
    public void loginIsEnabledWhenThePhoneIsTypedAfterTheCode() {
        Backend.use("");
        PhoneLoginActivity screen = keep(Robolectric.buildActivity(PhoneLoginActivity.class).setup().get());
        screen.code_et.setText("123456");
        // With only the code typed, the login area is not clickable; typing the phone afterwards
        // enables it, so the order of input does not matter.
        assertFalse(screen.login_btn_ll.isClickable());
        screen.phone_et.setText(newPhone());
        assertTrue(screen.login_btn_ll.isClickable());
        assertEquals("登录", screen.login_tv.getText().toString());
    }

    @Test
    public void invitedSignUpBindsTheInviterAfterLogin() {
        Backend.use("");
        // Type "3" with an invitationCode extra shows the inviter on the screen, and the inviter
        // is bound as part of login.
        PhoneLoginActivity screen = keep(Robolectric.buildActivity(PhoneLoginActivity.class,
                new Intent().putExtra("type", "3").putExtra("invitationCode", "WANG02")).setup().get());
        assertEquals("邀请人：WANG02", screen.yaoqing_tv.getText().toString());
        String phone = newPhone();
        screen.code_et.setText(requestCode(screen, phone));
        screen.login_btn_ll.performClick();
        Backend.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("WANG02", customer(phone).get("parentInvitationCode").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void weChatLoginLinksAPhoneAndLaterLogsStraightIn() {
        Backend.use("");
        LoginActivity login = keep(Robolectric.buildActivity(LoginActivity.class).setup().get());
        login.login_btn.performClick();
        // The WeChat button only shows a toast here, so the grant is delivered through
        // weChatGrants instead.
        assertEquals("您未安装微信!", ShadowToast.getTextOfLatestToast());

        // Building the grant from a new phone number gives a code that no other test uses.
        String grant = "grant-" + newPhone();
        weChatGrants(grant);
        // An unknown grant finishes the login screen and opens PhoneLoginActivity, titled for
        // linking a phone.
        Backend.await(login::isFinishing);
        PhoneLoginActivity link = keep(Backend.next(login, PhoneLoginActivity.class));
        assertEquals("关联手机号", link.title_tv.getText().toString());
        String phone = newPhone();
        link.code_et.setText(requestCode(link, phone));
        link.login_btn_ll.performClick();
        Backend.await(() -> SpUtils.get("token").length() > 0);
        // isBoundWechat is stored as "1" once the phone is linked to the grant.
        assertEquals("1", customer(phone).get("isBoundWechat").getAsString());
        keep(Backend.next(link, InvitationActivity.class));

        // the same WeChat account now logs in at once
        EventBus.getDefault().unregister(login);
        SpUtils.put("token", "");
        LoginActivity again = keep(Robolectric.buildActivity(LoginActivity.class).setup().get());
        weChatGrants(grant);
        // The same grant now matches the linked customer, so login completes at once and saves
        // that customer's phone.
        Backend.await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isFinishing());
        assertEquals(phone, SpUtils.get("phoneNumber"));
    }

    @Test
    public void bindingWeChatAfterTheFirstLoginMarksTheAccountBound() {
        Backend.use("");
        PhoneLoginActivity screen = keep(Robolectric.buildActivity(PhoneLoginActivity.class).setup().get());
        String phone = newPhone();
        screen.code_et.setText(requestCode(screen, phone));
        screen.login_btn_ll.performClick();
        Backend.await(screen::isFinishing);
        BindingWeiXinActivity bind = keep(Backend.next(screen, BindingWeiXinActivity.class));
        // The bind screen's WeChat button also only shows a toast, so the grant again arrives
        // through the callback screen.
        bind.weixinlogin_btn.performClick();
        assertEquals("您未安装微信!", ShadowToast.getTextOfLatestToast());
        weChatGrants("grant-" + phone);
        Backend.await(bind::isFinishing);
        keep(Backend.next(bind, InvitationActivity.class));
        assertEquals("1", customer(phone).get("isBoundWechat").getAsString());
        assertEquals("grant-" + phone, customer(phone).get("wechatCode").getAsString());
    }
}
