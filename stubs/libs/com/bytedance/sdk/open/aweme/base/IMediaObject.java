// Plain stand-in for the Douyin OpenSDK (vendor sign-in/share SDK, not served by any registry): what a share
// carries: images, videos, a mix of both, or text.
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
