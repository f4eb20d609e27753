// Plain stand-in for the Douyin OpenSDK's com.bytedance.sdk.open.aweme.base.ShareParam (vendor sign-in/share SDK, not
// served by any registry): the extra settings of a share: its title.
package com.bytedance.sdk.open.aweme.base;

public class ShareParam {
    public TitleObject titleObject;
}
