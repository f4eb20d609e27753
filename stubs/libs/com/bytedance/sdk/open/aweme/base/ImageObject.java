// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.base.ImageObject (vendor sign-in/share SDK, not
// served by any registry): local paths or content URIs of the images to share.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject implements IMediaObject {
    public ArrayList<String> mImagePaths;
}
