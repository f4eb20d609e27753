package com.lorreto.newfuxiyun.utils;

import android.content.res.Resources;

/** Sizes on the screen of this device. */
public class ScreenUtils {

    /** dp in pixels of this screen's density. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
