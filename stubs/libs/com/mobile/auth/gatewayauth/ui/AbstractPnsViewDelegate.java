// Plain stand-in for Aliyun's one-click login SDK com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
// (vendor sign-in SDK, not served by any registry): binds the app's own views added to the SDK's login page,
// which never shows here.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
