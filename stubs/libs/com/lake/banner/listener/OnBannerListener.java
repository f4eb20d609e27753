// Stand-in for HBanner's com.lake.banner.listener.OnBannerListener (not served by any registry):
// told which page of the banner was tapped.
package com.lake.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
