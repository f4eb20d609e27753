// Plain stand-in for iFlytek MSC's com.iflytek.cloud.util.ResourceUtil (vendor speech SDK, not served by any
// registry): names the place of a voice resource file that an offline engine would read; here the address
// of the app's asset.
package com.iflytek.cloud.util;

import android.content.Context;

public final class ResourceUtil {
    public enum RESOURCE_TYPE {
        assets
    }

    private ResourceUtil() {
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return "file:///android_asset/" + path;
    }
}
