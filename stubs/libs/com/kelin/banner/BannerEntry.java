// Stand-in for kelin's banner com.kelin.banner.BannerEntry (not served by any registry): one page of a
// BannerView, which makes its own view and carries a title, a subtitle and a value.
package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;

public interface BannerEntry<T> {
    View onCreateView(ViewGroup parent);

    CharSequence getTitle();

    CharSequence getSubTitle();

    T getValue();

    /** Whether other shows the same page, so that setting equal entries again keeps the banner as it is. */
    boolean same(BannerEntry other);
}
