/*
 * Runs the update path end to end: the backend is made to serve a higher version, the app is
 * started to the main screen's update popup, a partly or never downloaded apk is put on disk with
 * its saved progress, and the download service is run by hand before the installer start is
 * checked. servedVersion edits the backend's own version object, so @After puts the old number
 * back; Backend keeps one server for the whole JVM, which would otherwise keep offering the update
 * to later tests.
 */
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import app.storage.StoragePaths;
import app.util.SpUtils;

/** On start the app finds a newer version, and its download resumes where it stopped and goes to the installer. */
@RunWith(RobolectricTestRunner.class)
public class ShellUpdateTest {

    private JsonObject version;
    private String was;

    @Before
    public void serveANewerVersion() throws Exception {
        Backend.use("tok-customer");
        version = servedVersion();
        was = version.get("versionNo").getAsString();
        version.addProperty("versionNo", "2.0.2");
    }

    @After
    public void serveTheOldVersionAgain() {
        version.addProperty("versionNo", was);
    }

    @Test
    public void newerVersionIsOfferedAndItsInterruptedDownloadResumesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startToTheUpdatePopup();
        View content = popup().getContentView();
        assertEquals(version.get("updateDes").getAsString(), ((TextView) content.findViewById(R.id.content_tv)).getText().toString());

        // an earlier download stopped half way: the first half is on disk and its length saved
        int size = version.get("fileSize").getAsInt();
        String url = SpUtils.getString("BASE_URL") + "files/" + version.get("fileName").getAsString();
        byte[] served = served(size);
        File apk = new File(StoragePaths.cachePath + "/downlaod/", version.get("fileName").getAsString());
        apk.getParentFile().mkdirs();
        // The file gets its full length but only its first half is written, e.g. with a size of
        // 10, bytes 0–4 hold served data and 5–9 zeros; the final comparison needs the result to
        // be exactly the served bytes at that same length.
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(size);
            f.write(served, 0, size / 2);
        }
        // Progress is saved under the URL followed by "2.0.1"; after the download the test expects
        // it to equal the full size.
        SpUtils.putLong(url + "2.0.1", size / 2);

        content.findViewById(R.id.update_tv).performClick();
        // The tap only records a service start, so the service is built here and its
        // onHandleIntent run on this thread.
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        assertEquals(DownloadIntentService.class.getName(), start.getComponent().getClassName());
        assertEquals(url, start.getStringExtra("download_url"));
        Robolectric.buildIntentService(DownloadIntentService.class, start).create().get().onHandleIntent(start);

        assertArrayEquals(served, read(apk));
        assertEquals(size, SpUtils.getLong(url + "2.0.1", 0L));
        // The installer start is expected only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        // An install intent through the app's file provider with the apk MIME type.
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        assertEquals("com.zenmeren.retailers.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(main.getWindow() != null);
    }

    @Test
    public void anEmptyFileLeftByAnEarlierDownloadIsDownloadedWholeToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startToTheUpdatePopup();

        // an earlier download stopped before its first byte: the file is on disk but empty
        int size = version.get("fileSize").getAsInt();
        String url = SpUtils.getString("BASE_URL") + "files/" + version.get("fileName").getAsString();
        File apk = new File(StoragePaths.cachePath + "/downlaod/", version.get("fileName").getAsString());
        apk.getParentFile().mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(0);
        }
        // Empty file and zero progress: the whole file must come down, checked against every
        // served byte.
        SpUtils.putLong(url + "2.0.1", 0L);

        popup().getContentView().findViewById(R.id.update_tv).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DownloadIntentService.class, start).create().get().onHandleIntent(start);

        assertArrayEquals(served(size), read(apk));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.intent.action.INSTALL_PACKAGE", shadowOf(app).getNextStartedActivity().getAction());
    }

    /** Starts the app with storage and install permissions and waits for the update popup on the main screen. */
    private static MainActivity startToTheUpdatePopup() {
        SpUtils.putString("update_version", "");
        Application app = RuntimeEnvironment.getApplication();
        // Storage and install permissions are granted up front so the update runs without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Backend.next(splash, MainActivity.class);
        // The popup is a PopupWindow, reached through the application shadow rather than an
        // activity's views.
        Backend.await(() -> popup() != null && popup().isShowing());
        return main;
    }

    /** The bytes the stand-in serves as the apk. */
    private static byte[] served(int size) {
        byte[] served = new byte[size];
        // Has to match the bytes the backend serves; the int is cut to a byte, e.g. k = 9 gives
        // 286, stored as 30.
        for (int k = 0; k < size; k++) served[k] = (byte) (k * 31 + 7);
        return served;
    }

    private static byte[] read(File apk) throws IOException {
        // The array takes the file's length, so a file of the wrong length fails the comparison.
        byte[] saved = new byte[(int) apk.length()];
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            f.readFully(saved);
        }
        return saved;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The version the stand-in serves (its seed's cms.appVersion), reached from Java: it has no route to change it. */
    private static JsonObject servedVersion() throws Exception {
        Class<?> type = Backend.server.getClass();
        // The field may be declared on a superclass of the server's runtime class, so the search
        // moves up one class per miss.
        while (true) {
            try {
                Field cms = type.getDeclaredField("cms");
                cms.setAccessible(true);
                // Gson hands back the stored object itself, so changes made to it change what the
                // backend serves.
                return ((JsonObject) cms.get(Backend.server)).getAsJsonObject("appVersion");
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }
}
