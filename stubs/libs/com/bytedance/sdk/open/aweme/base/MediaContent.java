// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.base.MediaContent (vendor sign-in/share SDK, not
// served by any registry): the media of a share.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;
}
