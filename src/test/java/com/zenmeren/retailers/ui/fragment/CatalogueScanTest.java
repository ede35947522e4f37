/*
 * A Robolectric test of Home's scan icon. scan runs the scanner screen, hands its result back to
 * MainActivity, and returns whatever activity Home starts next. Routing depends on shared state
 * held in SpUtils. Logged out, an invitation code leads to phone login. With a token it leads to
 * the invitation page. Once a parentInvitationCode is stored, nothing is started and a toast
 * refuses. Any other code opens WebViewActivity with that URL.
 */
package com.zenmeren.retailers.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.zxing.activity.CaptureActivity;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.activity.login.InvitationActivity;
import com.zenmeren.retailers.ui.activity.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/** A scanned invitation code leads to login or the invitation page, any other code to the web page. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueScanTest {

    /**
     * The invitation link whose parentInvitationCode parameter, AB12CD, is expected back as the
     * invitationCode extra.
     */
    private static final String INVITE = "https://h5.retail-shop.example/share?from=1&parentInvitationCode=AB12CD";

    @Test
    public void scannedCodesAreRoutedAsTheySay() {
        Backend.use("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Logged out, the invitation goes to PhoneLoginActivity with type "3".
        Intent login = scan(main, INVITE);
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("3", login.getStringExtra("type"));
        assertEquals("AB12CD", login.getStringExtra("invitationCode"));

        Intent web = scan(main, "https://www.example.com/page");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/page", web.getStringExtra("url"));

        // Storing a token changes the route to InvitationActivity with type "2".
        SpUtils.put("token", "tok-fan");
        Intent invite = scan(main, INVITE);
        assertEquals(InvitationActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("2", invite.getStringExtra("type"));
        assertEquals("AB12CD", invite.getStringExtra("invitationCode"));

        // A stored parentInvitationCode blocks binding, so scan returns null and the toast
        // explains.
        SpUtils.put("parentInvitationCode", "ZZ99YY");
        assertEquals(null, scan(main, INVITE));
        assertEquals("您已有邀请人无法再绑定", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the scan icon, types the code into the scanner screen, returns it to Home; the activity Home starts then. */
    private static Intent scan(MainActivity main, String code) {
        (main.homeFragment).rootView.findViewById(R.id.saosao_iv).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        // The scanner's content view must start with a LinearLayout holding an EditText at index 0
        // and a Button at index 1.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        ((Button) form.getChildAt(1)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner's result is delivered back for the original request, as the real return from
        // the activity would be.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        Backend.run(50);
        // Returns null when Home started nothing.
        return shadowOf(main).getNextStartedActivity();
    }
}
