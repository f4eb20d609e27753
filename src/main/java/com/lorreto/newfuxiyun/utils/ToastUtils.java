package com.lorreto.newfuxiyun.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lorreto.newfuxiyun.App;

/**
 * Short messages for the user, shown on the main thread from any thread.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String message) {
        showToast(App.getAppContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showToastMessage(String message) {
        showToast(message);
    }

    /** duration: Toast.LENGTH_SHORT, or LENGTH_LONG for any other value. */
    public static void showToast(Context context, String message, int duration) {
        int length = duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        Context appContext = context.getApplicationContext();
        Runnable show = () -> Toast.makeText(appContext, message, length).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
