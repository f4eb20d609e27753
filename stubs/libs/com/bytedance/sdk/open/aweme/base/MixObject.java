// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.base.MixObject (vendor sign-in/share SDK, not
// served by any registry): local paths or content URIs of the images and videos to share together.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class MixObject implements IMediaObject {
    public ArrayList<String> mMediaPaths;
}
