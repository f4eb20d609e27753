// Stand-in for HBanner's com.lake.banner.Transformer (not served by any registry): the page animations a
// banner can be given. The app only asks for Default, the pager's own slide.
package com.lake.banner;

public enum Transformer {
    Default
}
