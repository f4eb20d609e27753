// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker (vendor
// sign-in/share SDK, not served by any registry): a hashtag put into a share's title at a position.
package com.bytedance.sdk.open.aweme.base.openentity;

public class HashtagTitleMarker {
    public String name;
    public int start;
}
