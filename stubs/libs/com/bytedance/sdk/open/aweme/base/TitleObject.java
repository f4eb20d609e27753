// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.base.TitleObject (vendor sign-in/share SDK, not
// served by any registry): a share's title, short title and hashtags.
package com.bytedance.sdk.open.aweme.base;

import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;

import java.util.ArrayList;
import java.util.List;

public class TitleObject {
    public String title;
    public String shortTitle;
    public List<HashtagTitleMarker> markers = new ArrayList<>();

    public void addMarker(HashtagTitleMarker marker) {
        markers.add(marker);
    }
}
