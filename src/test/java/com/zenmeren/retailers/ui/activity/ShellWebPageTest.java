/*
 * Opens the privacy agreement H5 page from the agreement popup on the main screen and checks the
 * page's JS bridge. Asking for the user token evaluates a JavaScript call that passes the token
 * and an app version into the page. Sharing a link from the page ends with a failure toast in this
 * environment.
 */
package com.zenmeren.retailers.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/** A link in the app opens its H5 page, whose JS bridge hands over the token and shares a link. */
@RunWith(RobolectricTestRunner.class)
public class ShellWebPageTest {

    @Test
    public void agreementLinkOpensThePageAndTheBridgeAnswersIt() {
        Backend.use("tok-customer");
        // This flag is set so that the main screen shows the agreement popup.
        SpUtils.putBoolean("isShowXieyi", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup waits for window focus, which the test has to deliver by hand.
        main.onWindowFocusChanged(true);
        TextView links = main.agreementPopup.getContentView().findViewById(R.id.look_xieyi_tv);
        Spanned text = (Spanned) links.getText();
        // The links are clickable spans inside one TextView, and only the span covering the
        // privacy title is clicked.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if ("《用户隐私协议》".equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                span.onClick(links);
            }
        }
        WebViewActivity page = Backend.next(main, WebViewActivity.class);
        assertEquals("https://h5.retail-shop.example/privacyAgreement", page.webView.getUrl());

        Backend.run(100);
        // The page must have been laid out before the bridge is called.
        assertTrue(page.webView.getHeight() > 0);
        page.getUserToken();
        Backend.run(100);
        android.webkit.WebView shown = (android.webkit.WebView) page.webView.getView();
        // The token given to Backend.use and the version 2.0.1 are quoted into the JavaScript
        // call.
        assertEquals("javascript:setUserToken('tok-customer','2.0.1')", shadowOf(shown).getLastEvaluatedJavascript());

        // WeChat can't be reached here, so the share reports its failure
        page.shareUrl("https://h5.retail-shop.example/invite");
        Backend.await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
