// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.base.VideoObject (vendor sign-in/share SDK, not
// served by any registry): local paths or content URIs of the videos to share.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject implements IMediaObject {
    public ArrayList<String> mVideoPaths;
}
