// Plain stand-in for Aliyun's one-click login SDK com.mobile.auth.gatewayauth.ActivityResultListener (vendor
// sign-in SDK, not served by any registry): results of screens started from the SDK's login page, which
// never shows here.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
