package com.zenmeren.retailers.ui.activity.myself.business.application;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.widget.imageselector.ImageSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.SpUtils;
import shopstub.ShopServer;

/**
 * Test support for the merchant application: a customer of its own (a new phone logged in by SMS on
 * the stand-in), so tests don't change the seeded users' applications; photos on the device that the
 * image picker lists; the application as the stand-in keeps it.
 */
public final class Applicant {
    private static final AtomicInteger NEXT = new AtomicInteger(5000000);
    public final ShopServer server;
    public final String token;
    public final String phone;
    public final int id;

    /** Registers a new phone and logs the app in as it. */
    public Applicant() {
        server = Backend.use("");
        phone = "146" + String.format("%08d", NEXT.incrementAndGet());
        call("GET", "main-service/customer/smsCode?phoneNumber=" + phone, null);
        JsonObject login = call("POST", "main-service/customer/login", "{\"loginType\":\"1\",\"phoneNumber\":\"" + phone
                + "\",\"smsCode\":\"" + server.lastCode(phone) + "\"}").getAsJsonObject("data");
        token = login.get("token").getAsString();
        id = login.get("id").getAsInt();
        Backend.use(token);
        SpUtils.put("phoneNumber", phone);
    }

    /** This customer's last application as the stand-in keeps it (null if none). */
    public JsonObject application() {
        synchronized (server) {
            JsonObject last = null;
            for (JsonObject a : server.table("applications")) {
                if (a.get("customerId").getAsInt() == id) last = a;
            }
            return last;
        }
    }

    public JsonObject customer() {
        synchronized (server) {
            for (JsonObject c : server.table("customers")) {
                if (c.get("id").getAsInt() == id) return c;
            }
            return null;
        }
    }

    /** The store form's first half, sent as the app sends it (status 0 → 1). */
    public void firstHalf(int merchantType) {
        JsonObject r = call("POST", "main-service/merchant-apply/first-half-material", "{\"name\":\"小林花店\",\"merchantType\":" + merchantType
                + ",\"contactsName\":\"小林\",\"contactsPhoneNumber\":\"" + phone + "\",\"startBusinessHours\":\"09:00\",\"endBusinessHours\":\"21:00\","
                + "\"province\":\"浙江\",\"provinceCode\":\"330000\",\"city\":\"杭州\",\"cityCode\":\"330100\",\"district\":\"西湖区\","
                + "\"districtCode\":\"330106\",\"detail\":\"文二路8号\",\"businessType\":\"3\",\"certificationList\":["
                + "{\"type\":\"1\",\"imgUrl\":\"/files/l.png\"},{\"type\":\"3\",\"imgUrl\":\"/files/s.png\"}]}");
        if (r.get("code").getAsInt() != 0) throw new AssertionError(r.toString());
    }

    /** Gives the customer N币 (as a top-up elsewhere would). */
    public void coins(double score) {
        synchronized (server) {
            customer().addProperty("score", score);
        }
    }

    /** Pays the 6-month fee with N币 and the SMS code, as the payment screen does (status 1 → 2). */
    public void payFee() {
        coins(1000);
        String order = call("POST", "main-service/merchant-service-order", "{\"merchantServicePriceId\":\"2\"}")
                .getAsJsonObject("data").get("id").getAsString();
        call("GET", "main-service/merchant-pay/code", null);
        JsonObject r = call("POST", "main-service/merchant-pay/coin", "{\"orderId\":\"" + order + "\",\"type\":\"1\",\"code\":\""
                + server.lastCode("merchantPay:" + phone) + "\"}");
        if (r.get("code").getAsInt() != 0) throw new AssertionError(r.toString());
    }

    /** The ID photos, as the individual form sends them (status 2 → 3, under review). */
    public void secondHalf() {
        JsonObject r = call("PUT", "main-service/merchant-apply/second-half-material", "{\"identityType\":\"1\","
                + "\"legalRepresentativeIdentityCardFrontImgUrl\":\"/files/f.png\",\"legalRepresentativeIdentityCardBackImgUrl\":\"/files/b.png\","
                + "\"managerIdentityCardWithCustomerImgUrl\":\"/files/h.png\"}");
        if (r.get("code").getAsInt() != 0) throw new AssertionError(r.toString());
    }

    public JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("token", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ---- the phone's photos ----

    /** Puts one photo on the device (listed by the MediaStore) and grants the storage permissions. */
    public static void photoOnDevice() {
        try {
            File f = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            }
            Photos.path = f.getAbsolutePath();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** In the picker the screen has just opened, taps the device's photo. */
    public static void pickPhoto(Activity screen) {
        ImageSelectorActivity picker = Backend.next(screen, ImageSelectorActivity.class);
        View item = picker.adapter.getView(0, null, picker.image_grid);
        picker.image_grid.performItemClick(item, 0, 0);
        Backend.run(50);
    }

    /** Taps the view showing this text in the dialog shown last (the pickers' "确定"). */
    public static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + Backend.text(d.getWindow().getDecorView()));
        v.performClick();
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The device's photo library: one image. */
    public static class Photos extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
