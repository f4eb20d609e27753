package com.lorreto.newfuxiyun.utils;

import android.util.Log;

/** Error lines of the repositories, under a tag of their own. */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
