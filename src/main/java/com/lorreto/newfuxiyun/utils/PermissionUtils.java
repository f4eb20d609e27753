package com.lorreto.newfuxiyun.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs an action that needs runtime permissions. When they are granted it runs at once; otherwise
 * the permissions are requested from the activity under requestCode, and the activity's
 * onRequestPermissionsResult carries on.
 */
public class PermissionUtils {
    private static PermissionUtils instance;

    public interface PermissionDone {
        void HasPermission();

        void cancle();
    }

    public static synchronized PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * rationale is shown first when the user has already refused one of the permissions; refusing
     * it again calls cancle().
     */
    public void hasPermission(Context context, String[] permissions, int requestCode, String rationale,
                              PermissionDone done) {
        boolean granted = true;
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (context instanceof Activity
                        && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    explain = true;
                }
            }
        }
        if (granted) {
            done.HasPermission();
            return;
        }
        if (!(context instanceof Activity)) {
            done.cancle();
            return;
        }
        Activity activity = (Activity) context;
        if (explain) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton("确定", (dialog, which) ->
                            ActivityCompat.requestPermissions(activity, permissions, requestCode))
                    .setNegativeButton("取消", (dialog, which) -> done.cancle())
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
