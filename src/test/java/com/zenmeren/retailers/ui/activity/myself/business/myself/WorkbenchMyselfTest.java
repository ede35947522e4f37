/*
 * Drives the merchant's own-settings screens in Robolectric and checks both what they show and
 * what ends up in Backend.server's tables. The first test opens the agreement and about pages from
 * BusinessActivity's tab, the second checks that SetRemindersActivity sends its notice switches
 * when left, and the last two cover feedback in SuggestionActivity with its photo picker. Each
 * test sets the merchant token, builds the screen, acts on its public views, and uses
 * Backend.await where a result arrives later. When a test taps a guarded button twice, it lets
 * 1600 ms pass in between. The photo helper writes a small temp image, and merchant finds row 2 of
 * the merchants table.
 */
package com.zenmeren.retailers.ui.activity.myself.business.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.ui.activity.WebViewActivity;
import com.zenmeren.retailers.ui.activity.myself.business.BusinessActivity;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The merchant's agreement and about pages, notice switches and feedback with photos. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchMyselfTest {

    /**
     * Ends every test with a short Backend.run(10), the same step WorkbenchAddProductTest.click
     * takes after each tap.
     */
    @After
    public void idle() {
        Backend.run(10);
    }

    @Test
    public void agreementAndAboutPagesShowTheirText() {
        Backend.use("tok-merchant");
        BusinessActivity shell = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        shell.tab_myselfll.performClick();
        // Waits for both the fragment and its aboutUrl, since neither is set at the moment the tab
        // click returns.
        Backend.await(() -> shell.myFragment != null && shell.myFragment.aboutUrl != null);
        Backend.tap(shell.myFragment.xieyi_rl);
        WebViewActivity agreement = Backend.next(shell, WebViewActivity.class);
        // The HTML is read from the WebView shadow's last loadDataWithBaseURL call, so the check
        // is on the markup the page was given and not on a URL.
        assertTrue(shadowOf((android.webkit.WebView) agreement.webView.getView()).getLastLoadDataWithBaseURL().data.contains("<h3>入驻协议</h3>"));
        Backend.tap(shell.myFragment.about_rl);
        WebViewActivity about = Backend.next(shell, WebViewActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) about.webView.getView()).getLastLoadDataWithBaseURL().data.contains("<h3>关于我们</h3>"));
    }

    @Test
    public void noticeSwitchesAreSavedWhenLeaving() {
        Backend.use("tok-merchant");
        JsonObject store = merchant();
        // Starting states come as int extras: 1 shows a ticked switch and 0 an unticked one, as
        // the assertion below checks for news (1) and activity (0).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetRemindersActivity.class)
                .putExtra("newsNoticeEnable", 1).putExtra("activityNoticeEnable", 0).putExtra("accountNoticeEnable", 1);
        SetRemindersActivity screen = Robolectric.buildActivity(SetRemindersActivity.class, intent).setup().get();
        assertTrue(screen.newsNoticeEnable_check.isChecked() && !screen.activityNoticeEnable_check.isChecked());

        // Only the news switch changes, and nothing is sent until back is pressed, so the test
        // waits for the screen to finish before reading the row.
        screen.newsNoticeEnable_check.setChecked(false);
        screen.goback_iv.performClick();
        Backend.await(screen::isFinishing);
        // store was fetched before the change, so these checks rely on the server updating that
        // same row object. News goes from 1 to 0, while activity and account keep 0 and 1.
        assertEquals(0, store.get("newsNoticeEnable").getAsInt());
        assertEquals(0, store.get("activityNoticeEnable").getAsInt());
        assertEquals(1, store.get("accountNoticeEnable").getAsInt());
    }

    @Test
    public void feedbackNeedsTextAndIsSentWithTheUploadedPhoto() throws Exception {
        Backend.use("tok-merchant");
        // Storage permissions are granted up front so that the add-photo tap starts the picker,
        // which the next started activity is checked to be.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SuggestionActivity screen = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // With the description empty, save only shows the toast asking for content.
        screen.save_tv.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        Backend.run(1600); // the screen ignores taps within 1.5 s of the last one

        screen.jyb_add_photo.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker limit is three minus the photos already held: 3 with none here, and 2 in the
        // next test, where one of two photos remains.
        assertEquals(3, pick.getIntExtra("maxselectnum", 0));
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The pick comes back as the "outputList" list of local paths, and the wait lasts until
        // imagePath1 holds the uploaded photo's http address.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        Backend.await(() -> screen.imagePath1.startsWith("http"));

        // nanoTime makes the text unique, so the loop below finds this run's row among feedback
        // left by earlier runs.
        String text = "希望增加批量改价 " + System.nanoTime();
        screen.miaoshu_et.setText(text);
        // Lets the 1.5 s guard pass after the add-photo tap so that this save tap is not ignored.
        Backend.run(1600);
        screen.save_tv.performClick();
        Backend.await(screen::isFinishing);
        assertEquals("反馈内容成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = null;
        // Keeps the last feedback row whose content equals this run's text.
        for (JsonObject f : Backend.server.table("feedback")) if (text.equals(f.get("content").getAsString())) sent = f;
        // The sent row's first image URL must be the same address the screen held in imagePath1.
        assertEquals(screen.imagePath1, sent.getAsJsonArray("imgUrlList").get(0).getAsString());
    }

    /** After the first photo is deleted, a new pick fills its slot; the second photo is not shown twice. */
    @Test
    public void newPhotoFillsTheSlotOfADeletedOne() throws Exception {
        Backend.use("tok-merchant");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SuggestionActivity screen = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        screen.jyb_add_photo.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        // Two photos picked in one result fill slots 1 and 2, and the wait lasts until the second
        // slot holds its http address.
        picked.add(photo());
        picked.add(photo());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        Backend.await(() -> screen.imagePath2.startsWith("http"));
        String second = screen.imagePath2;

        // Deleting the first photo leaves only the second, so the next pick may take two.
        screen.dele_img1.performClick();
        Backend.run(1600); // the screen ignores taps within 1.5 s of the last one
        screen.jyb_add_photo.performClick();
        pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, pick.getIntExtra("maxselectnum", 0));
        String third = photo();
        ArrayList<String> again = new ArrayList<>();
        again.add(third);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("outputList", again));
        // Checked with no wait, right after the result, so imagePath1 holds the new local path
        // while slot 2 keeps the earlier URL and slot 1's layout shows again.
        assertEquals(third, screen.imagePath1);
        assertEquals(second, screen.imagePath2);
        assertEquals(View.VISIBLE, screen.jyb_img_layout1.getVisibility());
    }

    /**
     * Writes a few bytes to a fresh temp .png and returns its path, giving each pick a distinct
     * file.
     */
    static String photo() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return photo.getPath();
    }

    /**
     * Finds merchant row 2 and fails with an AssertionError if the seed lacks it.
     */
    static JsonObject merchant() {
        for (JsonObject m : Backend.server.table("merchants")) if (m.get("id").getAsInt() == 2) return m;
        throw new AssertionError("merchant 2");
    }
}
