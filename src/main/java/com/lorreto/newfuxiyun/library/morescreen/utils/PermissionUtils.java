package com.lorreto.newfuxiyun.library.morescreen.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the user for one permission when the app doesn't hold it yet; the answer reaches the activity's
 * onRequestPermissionsResult with the given request code.
 */
public class PermissionUtils {
    public static void checkAndRequestPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
