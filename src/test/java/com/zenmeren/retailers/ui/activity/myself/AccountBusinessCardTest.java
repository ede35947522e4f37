package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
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

/** Job 32: the business card from the My tab: QR code of my invitation code, save, share, signature. */
@RunWith(RobolectricTestRunner.class)
public class AccountBusinessCardTest {
    private MainActivity main;

    @After
    public void settle() {
        AccountUsers.settle();
    }

    @After
    public void unregister() {
        AccountUsers.unregister(main, main == null ? null : main.myFragment);
    }

    /** Pixels outside the centre (where the logo sits) that differ from the QR code of this text. */
    private static int differences(Bitmap bitmap, String text) throws Exception {
        int w = bitmap.getWidth();
        BitMatrix expected = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, w, w);
        int differ = 0;
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                boolean centre = Math.abs(x - w / 2) < w / 5 && Math.abs(y - w / 2) < w / 5;
                boolean dark = (bitmap.getPixel(x, y) >>> 24) > 128 && (bitmap.getPixel(x, y) & 0xff) < 128;
                if (!centre && dark != expected.get(x, y)) {
                    differ++;
                }
            }
        }
        return differ;
    }

    /** From the My tab, once it has the profile, the card icon opens the card. */
    private BusinessCardActivity openCard(JsonObject me) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> main.bottomTabData != null);
        main.tab_myselfll.performClick();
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
        assertEquals(0, differences(qr, me.get("invitationCode").getAsString()));
        assertTrue(differences(qr, "ZZZZZZ") > 0);
    }

    @Test
    public void cardIsSavedSharedAndItsSignatureEdited() {
        JsonObject me = AccountUsers.newUser();
        BusinessCardActivity card = openCard(me);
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
        assertFalse(share.isShowing());

        ShadowLooper.idleMainLooper();
        card.editsign_ll.performClick();
        PopupWindow sign = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sign.isShowing());
        ((EditText) sign.getContentView().findViewById(R.id.edit_sign)).setText("今天也要加油");
        sign.getContentView().findViewById(R.id.sure_tv).performClick();
        assertEquals("今天也要加油", card.sign_name_tv.getText().toString());
        Backend.await(() -> "今天也要加油".equals(me.get("motto").getAsString()));
    }
}
