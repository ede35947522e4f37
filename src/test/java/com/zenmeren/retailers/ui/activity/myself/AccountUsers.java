package com.zenmeren.retailers.ui.activity.myself;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeren.retailers.Backend;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import app.util.SpUtils;

/** Support for the account tests: a fresh user of one's own on the stand-in, and dropping finished screens from EventBus. */
public final class AccountUsers {
    private AccountUsers() {
    }

    /** Registers a new phone on the stand-in (as the login screen does), points the app at it and returns its customer row. */
    public static JsonObject newUser() {
        Backend.use("");
        String phone = "137" + (10000000 + new Random().nextInt(89999999));
        call("GET", "main-service/customer/smsCode?type=1&phoneNumber=" + phone, "", null);
        JsonObject login = call("POST", "main-service/customer/login", "",
                "{\"phoneNumber\":\"" + phone + "\",\"smsCode\":\"" + Backend.server.lastCode(phone) + "\",\"loginType\":\"1\"}");
        String token = login.getAsJsonObject("data").get("token").getAsString();
        Backend.use(token);
        for (JsonObject c : Backend.server.table("customers")) {
            if (phone.equals(c.get("phoneNumber").getAsString())) {
                SpUtils.put("nickName", c.get("nickName").getAsString());
                return c;
            }
        }
        throw new AssertionError("no customer " + phone);
    }

    /** A request to the stand-in with the given token; returns the envelope. */
    public static JsonObject call(String method, String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.server.port() + "/api/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("token", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return JsonParser.parseString(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets answers and images still on their way land while the test's screens are alive, so none
     * reaches the main looper after the test (where it would lay out a screen of a finished test).
     */
    public static void settle() {
        Backend.run(500);
    }

    /** Takes screens a test leaves behind off EventBus, so later tests' events don't reach them. */
    public static void unregister(Object... subscribers) {
        for (Object o : subscribers) {
            if (o != null && EventBus.getDefault().isRegistered(o)) {
                EventBus.getDefault().unregister(o);
            }
        }
    }

    /** Row i of a list, laid out as on a phone screen. */
    static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** A finger pulling the screen down from its top, as to refresh it. */
    public static void pullDown(android.view.View v) {
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 4f;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, x, y + 50, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_MOVE, x, y + 600, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, y + 600, 0));
    }

    /** The bytes the stand-in serves at this address. */
    static byte[] download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toByteArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
