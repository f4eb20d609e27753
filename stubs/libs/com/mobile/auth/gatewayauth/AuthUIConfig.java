// Plain stand-in for Aliyun's one-click login SDK com.mobile.auth.gatewayauth.AuthUIConfig (vendor sign-in
// SDK, not served by any registry): the look of the SDK's login page, which never shows here; the builder
// only keeps what it is given.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * The builder stores each setting under a key in a map, and create() hands a copy of that map to
 * the config; unlike the SDK's own class, whose settings shape its login page, no setting here
 * changes anything.
 */
public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setPrivacyBefore(String text) { return put("privacyBefore", text); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[] {name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return put("appPrivacyColor", new int[] {baseColor, protocolColor}); }
        public Builder setPrivacyOneColor(int color) { return put("privacyOneColor", color); }
        public Builder setPrivacyTwoColor(int color) { return put("privacyTwoColor", color); }
        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setNavReturnImgPath(String path) { return put("navReturnImgPath", path); }
        public Builder setNavReturnScaleType(ImageView.ScaleType type) { return put("navReturnScaleType", type); }
        public Builder setStatusBarUIFlag(int flag) { return put("statusBarUIFlag", flag); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }
        public Builder setPrivacyOperatorColor(int color) { return put("privacyOperatorColor", color); }
        public Builder setSloganText(String text) { return put("sloganText", text); }
        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }
        public Builder setNumberTextSpace(float space) { return put("numberTextSpace", space); }
        public Builder setVendorPrivacyPrefix(String prefix) { return put("vendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return put("vendorPrivacySuffix", suffix); }
        public Builder setSwitchAccHidden(boolean hidden) { return put("switchAccHidden", hidden); }
        public Builder setLogBtnToastHidden(boolean hidden) { return put("logBtnToastHidden", hidden); }
        public Builder setWebViewStatusBarColor(int color) { return put("webViewStatusBarColor", color); }
        public Builder setWebNavColor(int color) { return put("webNavColor", color); }
        public Builder setWebNavTextColor(int color) { return put("webNavTextColor", color); }
        public Builder setWebHiddeProgress(boolean hidden) { return put("webHiddeProgress", hidden); }
        public Builder setProtocolNameTypeface(Typeface typeface) { return put("protocolNameTypeface", typeface); }
        public Builder protocolNameUseUnderLine(boolean underline) { return put("protocolNameUseUnderLine", underline); }
        public Builder privacyAlertProtocolNameUseUnderLine(boolean underline) { return put("privacyAlertProtocolNameUseUnderLine", underline); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setLightColor(boolean light) { return put("lightColor", light); }
        public Builder setBottomNavColor(int color) { return put("bottomNavColor", color); }
        public Builder setWebNavTextSizeDp(int size) { return put("webNavTextSizeDp", size); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
