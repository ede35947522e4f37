/*
 * Checks and requests Android runtime permissions. hasPermissions only checks, while
 * requestPermissions only starts the system dialog and leaves the result to the calling activity.
 */
package com.zenmeren.retailers.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission check and request.
 */
public class PermissionUtil {

    /**
     * True only when every listed permission is granted; it stops at the first one that is not.
     * With no permissions passed, the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; the answer arrives in the activity's onRequestPermissionsResult
     * with requestCode.
     */
    public static void requestPermissions(Context context, int requestCode, String... permissions) {
        // A context that is not an Activity, such as an application context, makes this do
        // nothing.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
    }
}
