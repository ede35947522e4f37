/*
 * Renders a view into an ARGB bitmap and writes bitmaps as JPEG files; takeScreenshot makes the
 * bitmap that saveBitmap can store.
 */
package com.zenmeren.retailers.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a view into a bitmap and writes bitmaps to JPEG files.
 */
public class ScreenShotUtils {

    public static class UnableToTakeScreenshotException extends RuntimeException {
        public UnableToTakeScreenshotException(String message, Exception cause) {
            super(message, cause);
        }
    }

    /**
     * The view as drawn at its current size (laid out first if it has none yet).
     */
    public static Bitmap takeScreenshot(View view) {
        // A view without a size is measured unconstrained, so it takes its wanted size, and is
        // laid out at the origin before drawing.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Each side is at least 1 px, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        // The mkdirs result is not checked; a directory that could not be made surfaces as an
        // IOException when the stream opens.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
    }
}
