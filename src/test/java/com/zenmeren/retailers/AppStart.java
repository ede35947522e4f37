package com.zenmeren.retailers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.NavigationActivity;
import com.zenmeren.retailers.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.util.SpUtils;
import shopstub.ShopServer;

/**
 * The README's start command: starts the stand-in backend (port from -Dport, default 8080) and the
 * app from its launcher as on a new phone, with the BASE_URL preference pointing at the backend;
 * goes through the guide and the agreement, then prints the main screen's text and saves it to
 * target/start.png. Not a test of its own (the name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(Integer.parseInt(System.getProperty("port", "8080")));
        Backend.server = server;
        SpUtils.put("BASE_URL", "http://127.0.0.1:" + server.port() + "/api/");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        NavigationActivity guide = Backend.next(splash, NavigationActivity.class);
        guide.findViewById(R.id.enter).performClick();
        MainActivity main = Backend.next(guide, MainActivity.class);
        main.onWindowFocusChanged(true);
        show("agreement", main.agreementPopup.getContentView());
        main.agreementPopup.getContentView().findViewById(R.id.sure_tv).performClick();
        Backend.await(() -> main.bottomTabData != null);
        Backend.run(2000);
        show("start", main.getWindow().getDecorView());
        server.stop();
    }

    private static void show(String name, View view) throws Exception {
        System.out.println("---- " + name + " ----\n" + Backend.text(view));
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
