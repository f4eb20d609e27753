// Plain stand-in for Aliyun's one-click login SDK com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (vendor
// carrier sign-in SDK, not served by any registry). No carrier network answers here, so the SDK's login page
// never opens: the page's settings, custom views and listeners are only kept, and quitLoginPage() has no page
// to close.
package com.mobile.auth.gatewayauth;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener uiClickListener;
    private ActivityResultListener activityResultListener;

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** The app registers no single custom views, so there are none to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    /** The app registers no views on the privacy dialog, so there are none to remove. */
    public void removePrivacyAuthRegisterViewConfig() {
    }

    /** The app registers no layouts on the privacy dialog, so there are none to remove. */
    public void removePrivacyRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }
}
