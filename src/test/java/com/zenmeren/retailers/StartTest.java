/*
 * Starts SplashActivity in Robolectric as the launcher would, against the ShopServer backend set
 * up by Backend, and follows the activities it starts. The flags written by Backend.use decide the
 * path: with them false the splash leads straight to MainActivity; with them true it opens the
 * guide first and the main screen asks for the agreement.
 */
package com.zenmeren.retailers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.NavigationActivity;
import com.zenmeren.retailers.ui.activity.SplashActivity;
import com.zenmeren.retailers.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.SpUtils;

/** The app opens from its launcher, counts down and shows the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherCountsDownToTheMainScreenWithTabsFromTheBackend() {
        // No token, and use() marks the guide and agreement as already seen, so the splash goes to
        // the main screen after its countdown.
        Backend.use("");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the next screen only after its countdown, so the looper's clock must
        // be advanced until it does.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Backend.next(splash, MainActivity.class);
        // bottomTabData is set when the tab request answers; the tab labels are then compared with
        // that answer.
        Backend.await(() -> main.bottomTabData != null);
        assertEquals(main.bottomTabData.getIndex().getTabName(), main.tab_hometv.getText().toString());
        assertEquals(main.bottomTabData.getClassification().getTabName(), main.tab_classtv.getText().toString());
        assertEquals(main.bottomTabData.getHome().getTabName(), main.tab_myselftv.getText().toString());
        assertTrue(main.homeFragment instanceof HomeFragment && main.homeFragment.isVisible());

        main.tab_classll.performClick();
        // Gives the fragment transaction time to run.
        Backend.run(200);
        assertTrue(main.classificationFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());
    }

    @Test
    public void firstRunOpensTheGuideAndAsksForTheAgreement() {
        Backend.use("");
        SpUtils.putBoolean("firstOpen2.0.1", true);
        SpUtils.putBoolean("isShowXieyi", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NavigationActivity guide = Backend.next(splash, NavigationActivity.class);
        assertNotNull(guide);
        // Built directly rather than from the guide, since only the popup is checked here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test gives the window focus by hand and expects the agreement popup to follow from
        // it.
        main.onWindowFocusChanged(true);
        assertTrue(main.agreementPopup.isShowing());
    }
    @Test
    public void theGuideOpensTheMainScreenOnlyOnce() {
        Backend.use("");
        NavigationActivity guide = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // the user swipes to the last page, back, to the last page again, and taps enter
        guide.viewPager.setCurrentItem(2);
        guide.viewPager.setCurrentItem(1);
        guide.viewPager.setCurrentItem(2);
        Backend.tap(guide.enter);
        // Five seconds of the app's clock let any delayed second start of the main screen happen
        // before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int mains = 0;
        // Pops every start the guide recorded, so a double start would show as a count of two.
        for (Intent started; (started = shadowOf(guide).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
        assertTrue(guide.isFinishing());
    }
}
