package com.zenmeren.retailers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import app.util.SpUtils;
import shopstub.ShopServer;

/**
 * Test support: one stand-in backend per JVM (ApiManager keeps the first base URL it reads), the
 * app pointed at it through its BASE_URL preference, and waiting for answers that arrive on the
 * main looper.
 */
public final class Backend {
    public static ShopServer server;

    private Backend() {
    }

    /** Points the app at the stand-in backend, logged in with the seeded token ("" for nobody). */
    public static synchronized ShopServer use(String token) {
        if (server == null) {
            server = ShopServer.start(0);
        }
        SpUtils.put("BASE_URL", "http://127.0.0.1:" + server.port() + "/api/");
        SpUtils.put("token", token);
        SpUtils.putBoolean("firstOpen2.0.1", false);
        SpUtils.putBoolean("isShowXieyi", false);
        return server;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 s. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run for the given time of its own clock, answering requests meanwhile. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** The activity the given one started last, built and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible text of a view tree, one line per text view. */
    public static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

}
