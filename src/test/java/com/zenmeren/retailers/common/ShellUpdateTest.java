package com.zenmeren.retailers.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.service.DownloadIntentService;
import com.zenmeren.retailers.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import app.storage.StoragePaths;
import app.util.SpUtils;

/** On start the app finds a newer version, and its download resumes where it stopped and goes to the installer. */
@RunWith(RobolectricTestRunner.class)
public class ShellUpdateTest {

    @Test
    public void newerVersionIsOfferedAndItsInterruptedDownloadResumesToTheInstaller() throws Exception {
        Backend.use("tok-customer");
        JsonObject version = servedVersion();
        String was = version.get("versionNo").getAsString();
        version.addProperty("versionNo", "2.0.2");
        try {
            SpUtils.putString("update_version", "");
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            MainActivity main = Backend.next(splash, MainActivity.class);
            Backend.await(() -> popup() != null && popup().isShowing());
            View content = popup().getContentView();
            assertEquals(version.get("updateDes").getAsString(), ((TextView) content.findViewById(R.id.content_tv)).getText().toString());

            // an earlier download stopped half way: the first half is on disk and its length saved
            int size = version.get("fileSize").getAsInt();
            String url = SpUtils.getString("BASE_URL") + "files/" + version.get("fileName").getAsString();
            byte[] served = new byte[size];
            for (int k = 0; k < size; k++) served[k] = (byte) (k * 31 + 7);
            File apk = new File(StoragePaths.cachePath + "/downlaod/", version.get("fileName").getAsString());
            apk.getParentFile().mkdirs();
            try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
                f.setLength(size);
                f.write(served, 0, size / 2);
            }
            SpUtils.putLong(url + "2.0.1", size / 2);

            content.findViewById(R.id.update_tv).performClick();
            Intent start = shadowOf(app).getNextStartedService();
            assertNotNull(start);
            assertEquals(DownloadIntentService.class.getName(), start.getComponent().getClassName());
            assertEquals(url, start.getStringExtra("download_url"));
            Robolectric.buildIntentService(DownloadIntentService.class, start).create().get().onHandleIntent(start);

            byte[] saved = new byte[(int) apk.length()];
            try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
                f.readFully(saved);
            }
            assertArrayEquals(served, saved);
            assertEquals(size, SpUtils.getLong(url + "2.0.1", 0L));
            shadowOf(Looper.getMainLooper()).idle();
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
            assertEquals("com.zenmeren.retailers.fileprovider", install.getData().getAuthority());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(main.getWindow() != null);
        } finally {
            version.addProperty("versionNo", was);
        }
    }

    @Test
    public void anEmptyFileLeftByAnEarlierDownloadIsDownloadedWholeToTheInstaller() throws Exception {
        Backend.use("tok-customer");
        JsonObject version = servedVersion();
        String was = version.get("versionNo").getAsString();
        version.addProperty("versionNo", "2.0.2");
        try {
            SpUtils.putString("update_version", "");
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Backend.next(splash, MainActivity.class);
            Backend.await(() -> popup() != null && popup().isShowing());

            // an earlier download stopped before its first byte: the file is on disk but empty
            int size = version.get("fileSize").getAsInt();
            String url = SpUtils.getString("BASE_URL") + "files/" + version.get("fileName").getAsString();
            File apk = new File(StoragePaths.cachePath + "/downlaod/", version.get("fileName").getAsString());
            apk.getParentFile().mkdirs();
            try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
                f.setLength(0);
            }
            SpUtils.putLong(url + "2.0.1", 0L);

            popup().getContentView().findViewById(R.id.update_tv).performClick();
            Intent start = shadowOf(app).getNextStartedService();
            Robolectric.buildIntentService(DownloadIntentService.class, start).create().get().onHandleIntent(start);

            byte[] served = new byte[size];
            for (int k = 0; k < size; k++) served[k] = (byte) (k * 31 + 7);
            byte[] saved = new byte[(int) apk.length()];
            try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
                f.readFully(saved);
            }
            assertArrayEquals(served, saved);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("android.intent.action.INSTALL_PACKAGE", shadowOf(app).getNextStartedActivity().getAction());
        } finally {
            version.addProperty("versionNo", was);
        }
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The version the stand-in serves (its seed's cms.appVersion), reached from Java: it has no route to change it. */
    private static JsonObject servedVersion() throws Exception {
        Class<?> type = Backend.server.getClass();
        while (true) {
            try {
                Field cms = type.getDeclaredField("cms");
                cms.setAccessible(true);
                return ((JsonObject) cms.get(Backend.server)).getAsJsonObject("appVersion");
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }
}
