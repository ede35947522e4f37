/*
 * Drives the push-notification tap path in Robolectric. A broadcast shaped like the push SDK's
 * 'notification opened' intent is sent, the main looper is drained so the receiver runs, and the
 * started activities are read from the application shadow. A cold tap must launch the splash
 * screen with the type and id extras, and the splash then hands on through the main screen to
 * product details. A tap while MainActivity is on top of the running task goes straight to the
 * product instead.
 */
package com.zenmeren.retailers.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/** Tapping a push notification opens the app at the product it names. */
@RunWith(RobolectricTestRunner.class)
public class ShellPushTest {

    @Test
    public void tappedNotificationStartsTheAppAndOpensTheProduct() {
        Backend.use("tok-customer");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(tap("{\"id\":\"2\",\"type\":\"1\"}"));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("1", launch.getStringExtra("type"));
        assertEquals("2", launch.getStringExtra("id"));

        // Building the splash from the captured launch intent means the extras reach it just as
        // the receiver set them.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash moves on asynchronously, so the test waits until it has started something
        // before Backend.next looks for it.
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Backend.next(splash, MainActivity.class);
        // Product id 2 travels from the push extras through the splash and the main screen to the
        // details screen, which then loads its name from the backend.
        ProductDetailsActivity product = Backend.next(main, ProductDetailsActivity.class);
        assertEquals("2", product.productId);
        Backend.await(() -> Backend.text(product).contains("经典可乐"));

        // while the app is open the tap goes straight to the product; a notification without a product does nothing
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // The shadow ActivityManager reports one running task whose top activity is MainActivity,
        // which is the state the second half of the test checks.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        app.sendBroadcast(tap("{\"id\":\"3\",\"type\":\"1\"}"));
        // This payload has no id, so it must start nothing; the final null check proves it.
        app.sendBroadcast(tap("{\"type\":\"1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("id"));
        // Two taps were sent, but only one activity was started.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    /** The broadcast the push SDK sends to the app when its notification is tapped. */
    private static Intent tap(String extras) {
        // The category and package aim the broadcast at the app's own package, and the JSON
        // payload rides as a string extra, for example id 2 with type 1.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory("com.zenmeren.retailers")
                .setPackage("com.zenmeren.retailers")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }
}
