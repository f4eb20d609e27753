// Stand-in for HBanner's com.lake.banner.uitls.LogUtils (not served by any registry): error log lines.
package com.lake.banner.uitls;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
