// Plain stand-in for Aliyun's one-click login SDK com.mobile.auth.gatewayauth.AuthUIControlClickListener
// (vendor sign-in SDK, not served by any registry): taps on the SDK's login page (an event code and a JSON
// text), which never shows here.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
