package app.util;

import android.graphics.Bitmap;

import java.io.File;

import app.storage.StoragePaths;

/**
 * Folders under the app's storage path, file removal and bitmap down-scaling.
 */
public class FileUtils {

    /**
     * The folder name under the app's storage path, created if missing.
     */
    public static String getAppDirectory(String name) {
        File dir = new File(StoragePaths.cachePath, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDirPath(String name) {
        return getAppDirectory(name);
    }

    /**
     * The picture folder, ending in a separator so a file name can be appended.
     */
    public static String getPicDirectory() {
        return getAppDirectory("pictures") + File.separator;
    }

    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * The bitmap scaled down, keeping its proportions, so that its shorter side is size px; a
     * bitmap already that small is returned as it is.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int size) {
        if (bitmap == null || size <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int shorter = Math.min(w, h);
        if (shorter <= size) {
            return bitmap;
        }
        float scale = (float) size / shorter;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }
}
