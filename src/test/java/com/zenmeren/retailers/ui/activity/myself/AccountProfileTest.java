/*
 * Walks a fresh user through the profile screen reached from the My tab. Each edit (nickname,
 * gender, avatar, WeChat, inviter) and the log-out change both the user's server row and the
 * screens. Screens opened for a result are finished, and returnResult hands their result back to
 * the profile. main and profile are kept so the @After hook can take them and the My fragment off
 * EventBus. Other tests close the gender picker without choosing and log out from settings.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.login.InvitationActivity;
import com.zenmeren.retailers.ui.fragment.Myfragment;
import com.zenmeren.retailers.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.io.FileOutputStream;

import app.storage.StoragePaths;
import app.util.SpUtils;

/** From the profile: edit avatar, nickname and gender, bind WeChat and an inviter, log out; the My tab follows. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    @After
    public void settle() {
        AccountUsers.settle();
    }
    private MainActivity main;
    private PersonalCenterActivity profile;

    @After
    public void unregister() {
        // main is null if a test failed before openProfile, so the ternary avoids reading
        // myFragment then, and unregister skips null entries.
        AccountUsers.unregister(main, profile, main == null ? null : main.myFragment);
    }

    /** From the start: the My tab, once it shows the user, and its avatar opening the profile. */
    private Myfragment openProfile(JsonObject me) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> main.bottomTabData != null);
        main.tab_myselfll.performClick();
        Myfragment my = main.myFragment;
        // The My tab has shown this user once it stores the user's invitation code in preferences,
        // so the test waits on that before tapping the avatar.
        Backend.await(() -> me.get("invitationCode").getAsString().equals(SpUtils.get("invitationCode")));
        my.touxiang_iv.performClick();
        profile = Backend.next(main, PersonalCenterActivity.class);
        return my;
    }

    /** Hands the result the finished screen set back to the profile, as the system does. */
    private void returnResult(Activity from) {
        assertTrue(from.isFinishing());
        // Passes the finished screen's intent, result code and result data into the profile's
        // onActivityResult path.
        shadowOf(profile).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void editsShowOnTheMyTabAndLogOutEndsTheSession() throws Exception {
        JsonObject me = AccountUsers.newUser();
        String token = SpUtils.get("token");
        Myfragment my = openProfile(me);
        assertEquals(me.get("nickName").getAsString(), profile.nickName.getText().toString());
        assertEquals("未填写", profile.gengal_tv.getText().toString());
        assertEquals("未绑定", profile.parentInvitationCode_tv.getText().toString());

        // nickname
        profile.editname_rl.performClick();
        EditNameActivity edit = Backend.next(profile, EditNameActivity.class);
        assertEquals(me.get("nickName").getAsString(), edit.editname_tv.getText().toString());
        // A name of only spaces is refused with a toast. The next try has spaces around the name,
        // which end up trimmed to 阿福 on the server and on the My tab.
        edit.editname_tv.setText("   ");
        edit.save_btn.performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        edit.editname_tv.setText(" 阿福 ");
        edit.save_btn.performClick();
        returnResult(edit);
        Backend.await(() -> "阿福".equals(my.usernameTv.getText().toString()));
        // me is the server's own customer row object, returned by newUser, so this sees the
        // server's update without a new request.
        assertEquals("阿福", me.get("nickName").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // gender
        profile.choosegender_rl.performClick();
        PopupWindow genders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        genders.getContentView().findViewById(R.id.popwoman_tv).performClick();
        // The woman option stores gender 2, and the other test shows the man option stores 1.
        Backend.await(() -> "2".equals(me.get("gender").getAsString()));
        assertEquals("女", profile.gengal_tv.getText().toString());

        // avatar: camera, then the system crop, then the upload
        sameStorageAsTheApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper();
        profile.touxiang_rl.performClick();
        PopupWindow avatar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        avatar.getContentView().findViewById(R.id.photograph_tv).performClick();
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera and crop screens never run, so the test writes the files they would write at
        // the paths the profile chose, then reports RESULT_OK for each.
        writeJpeg(new File(profile.photoPath));
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        writeJpeg(profile.tempFile);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        Backend.await(() -> me.get("headImgUrl").getAsString().contains("/files/u"));
        byte[] stored = AccountUsers.download(me.get("headImgUrl").getAsString());
        // The uploaded file is compared with the crop output by length only.
        assertEquals(profile.tempFile.length(), stored.length);

        // WeChat, bound once WeChat's callback screen brings the grant
        ShadowLooper.idleMainLooper();
        profile.tobangingwexin_rl.performClick();
        // With no WeChat installed the app only shows a toast. The test then hands an auth
        // response straight to WXEntryActivity, with a code built from the user's phone number.
        assertEquals("您未安装微信!", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp grant = new SendAuth.Resp();
        grant.code = "grant-" + me.get("phoneNumber").getAsString();
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(grant);
        Backend.await(() -> "已绑定".equals(profile.weixin_tv.getText().toString()));
        assertEquals("1", me.get("isBoundWechat").getAsString());

        // inviter, from the profile row
        profile.parentInvitationCode_rl.performClick();
        InvitationActivity invite = Backend.next(profile, InvitationActivity.class);
        invite.yaoqingphone_et.setText("HONG03");
        invite.sure_btn.performClick();
        Backend.await(invite::isFinishing);
        returnResult(invite);
        assertEquals("HONG03", profile.parentInvitationCode_tv.getText().toString());
        assertEquals("HONG03", me.get("parentInvitationCode").getAsString());

        // log out
        profile.login_out.performClick();
        Backend.await(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile.isFinishing());
        // Logging out empties the stored token. The old token is then refused, and the info
        // request answers with code 4.
        assertEquals("", SpUtils.get("token"));
        Backend.await(() -> my.nologinTv.getVisibility() == View.VISIBLE);
        assertEquals(4, AccountUsers.call("GET", "main-service/customer/info", token, null).get("code").getAsInt());
    }

    @Test
    public void closingTheGenderChoiceWithoutAPickKeepsTheStoredGender() {
        JsonObject me = AccountUsers.newUser();
        String before = me.get("gender").getAsString();
        openProfile(me);
        profile.choosegender_rl.performClick();
        // Dismissing without a pick must leave both the server row and the shown 未填写 unchanged.
        // settle gives any request time to arrive first.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        AccountUsers.settle();
        assertEquals(before, me.get("gender").getAsString());
        assertEquals("未填写", profile.gengal_tv.getText().toString());

        profile.choosegender_rl.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.man_tv).performClick();
        Backend.await(() -> "1".equals(me.get("gender").getAsString()));
    }

    @Test
    public void settingsLogOutClearsTheSession() {
        JsonObject me = AccountUsers.newUser();
        String token = SpUtils.get("token");
        // A balance is stored first, so the test can see the settings log-out reset it to 0.00.
        SpUtils.put("currentAmount", "12.00");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", settings.title.getText().toString());
        settings.login_out.performClick();
        Backend.await(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settings.isFinishing());
        assertEquals("", SpUtils.get("token"));
        assertEquals("0.00", SpUtils.get("currentAmount"));
        assertEquals(4, AccountUsers.call("GET", "main-service/customer/info", token, null).get("code").getAsInt());
    }

    /**
     * The app keeps its storage folder in a static path taken when first used, and FileProvider caches
     * its roots; here each test gets a new external storage folder, so both are pointed at the app's.
     */
    private static void sameStorageAsTheApp() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.cachePath).getParent());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Writes an 8x8 JPEG, then appends three bytes. The avatar check compares lengths, so the
     * stored upload must keep these bytes too.
     */
    private static void writeJpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            out.write(new byte[]{1, 2, 3});
        }
    }
}
