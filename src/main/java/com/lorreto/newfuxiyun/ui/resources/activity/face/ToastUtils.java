package com.lorreto.newfuxiyun.ui.resources.activity.face;

import android.content.Context;
import android.widget.Toast;

/**
 * The short message of the data and rights screens: the app's toast (utils.ToastUtils).
 */
public class ToastUtils {
    public static void showCustomToast(Context context, String message) {
        com.lorreto.newfuxiyun.utils.ToastUtils.showToast(context, message, Toast.LENGTH_SHORT);
    }
}
