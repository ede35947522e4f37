/*
 * Opens the business card from MainActivity's My tab for a new user and checks its QR code,
 * saving, sharing and signature editing. openCard stores the MainActivity in main. After each
 * test, the unregister step passes main and its myFragment to AccountUsers.unregister, or null
 * when no screen was opened. decode reads the QR bitmap back with zxing so its content can be
 * compared with the user's invitationCode.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.util.FileUtils;
import app.util.SpUtils;

/** The business card from the My tab: QR code of my invitation code, save, share, signature. */
@RunWith(RobolectricTestRunner.class)
public class AccountBusinessCardTest {
    /**
     * Set by openCard; stays null if a test fails before the screen is built.
     */
    private MainActivity main;

    @After
    public void settle() {
        AccountUsers.settle();
    }

    @After
    public void unregister() {
        AccountUsers.unregister(main, main == null ? null : main.myFragment);
    }

    /** What zxing reads from the code as shown on a white page. */
    private static String decode(Bitmap code) throws Exception {
        int w = code.getWidth();
        int h = code.getHeight();
        // RGBLuminanceSource reads only the red, green and blue channels, so a transparent pixel
        // would count as black; drawing the code over a white page makes its background white
        // first.
        Bitmap page = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        new Canvas(page).drawBitmap(code, 0, 0, null);
        int[] pixels = new int[w * h];
        page.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** From the My tab, once it has the profile, the card icon opens the card. */
    private BusinessCardActivity openCard(JsonObject me) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom tab data must be loaded before the My tab is clicked.
        Backend.await(() -> main.bottomTabData != null);
        main.tab_myselfll.performClick();
        // The saved qrCodeContent matching the user's invitation code shows that the profile has
        // arrived before the card icon is tapped.
        Backend.await(() -> me.get("invitationCode").getAsString().equals(SpUtils.get("qrCodeContent")));
        ShadowLooper.idleMainLooper();
        main.myFragment.ico_iv.performClick();
        return Backend.next(main, BusinessCardActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardShowsTheQrCodeOfMyInvitationCode() throws Exception {
        JsonObject me = AccountUsers.newUser();
        BusinessCardActivity card = openCard(me);
        assertEquals(me.get("nickName").getAsString(), card.nickName_tv.getText().toString());
        Bitmap qr = ((BitmapDrawable) card.my_qr_code_iv.getDrawable()).getBitmap();
        assertEquals(me.get("invitationCode").getAsString(), decode(qr));
    }

    @Test
    public void cardIsSavedSharedAndItsSignatureEdited() {
        JsonObject me = AccountUsers.newUser();
        BusinessCardActivity card = openCard(me);
        // Storage permissions are granted before saving, and the screenshot folder is emptied, so
        // a count of exactly one file proves that a single save happened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (File f : new File(FileUtils.getAppDirectory("screenshot")).listFiles()) {
            f.delete();
        }
        card.save_ll.performClick();
        assertEquals("保存名片成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(FileUtils.getAppDirectory("screenshot")).listFiles().length);
        ShadowLooper.idleMainLooper();
        card.share_ll.performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.share_wx_ll).performClick();
        // Picking WeChat in the share popup closes the popup.
        assertFalse(share.isShowing());

        ShadowLooper.idleMainLooper();
        card.editsign_ll.performClick();
        PopupWindow sign = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sign.isShowing());
        ((EditText) sign.getContentView().findViewById(R.id.edit_sign)).setText("今天也要加油");
        sign.getContentView().findViewById(R.id.sure_tv).performClick();
        assertEquals("今天也要加油", card.sign_name_tv.getText().toString());
        // The new signature shows on the card at once and is also stored as the user's motto on
        // the server.
        Backend.await(() -> "今天也要加油".equals(me.get("motto").getAsString()));
    }
}
