package com.lorreto.newfuxiyun.ui.community.video;

/**
 * What {@link ViewPagerLayoutManager} tells of its full-screen pages.
 */
public interface OnViewPagerListener {
    /** The first page is laid out. */
    void onInitComplete();

    /** The page at {@code position} left the screen ({@code isNext}: the list moved on to a later page). */
    void onPageRelease(boolean isNext, int position);

    /** The list came to rest on the page at {@code position} ({@code bottom}: the last one). */
    void onPageSelected(int position, boolean bottom);
}
