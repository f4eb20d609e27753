// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.base.TextObject (vendor sign-in/share SDK, not
// served by any registry): text to share.
package com.bytedance.sdk.open.aweme.base;

public class TextObject implements IMediaObject {
    public String text;
}
