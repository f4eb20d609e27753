/*
 * Resolves the cache path through App's context, so callers need no Context of their own.
 */
package com.lorreto.newfuxiyun.utils;

import com.lorreto.newfuxiyun.App;

public class FileUtils {

    /** The app's cache folder. */
    public static String getCachePath() {
        return App.getAppContext().getCacheDir().getAbsolutePath();
    }
}
