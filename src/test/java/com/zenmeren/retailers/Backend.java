package com.zenmeren.retailers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import app.http.ApiManager;
import app.util.SpUtils;
import shopstub.ShopServer;

/**
 * Test support: one stand-in backend per JVM, the app pointed at it through its BASE_URL preference
 * (ApiManager reads it when it is built, so its instance is dropped), and waiting for answers that
 * arrive on the main looper.
 */
public final class Backend {
    public static ShopServer server;
    private static Object application;

    private Backend() {
    }

    /** Points the app at the stand-in backend, logged in with the seeded token ("" for nobody). */
    public static synchronized ShopServer use(String token) {
        if (server == null) {
            server = ShopServer.start(0);
        }
        SpUtils.put("BASE_URL", "http://127.0.0.1:" + server.port() + "/api/");
        ApiManager.instance = null;
        SpUtils.put("token", token);
        SpUtils.putBoolean("firstOpen2.0.1", false);
        SpUtils.putBoolean("isShowXieyi", false);
        reset(DebouncingOnClickListener.class, "enabled", true);
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            reset(EventBus.class, "defaultInstance", null);
        }
        return server;
    }

    /**
     * Static state that outlives a test: ButterKnife drops clicks until a message it posted runs
     * on the main looper, and screens a test left open stay registered on the default EventBus
     * (dropped when a new test, with its new application, first calls use()).
     */
    private static void reset(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap; ButterKnife's guard against a double tap is let through first. */
    public static void tap(View view) {
        reset(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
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
