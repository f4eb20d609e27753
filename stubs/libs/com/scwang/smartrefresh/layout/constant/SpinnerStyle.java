// Stand-in for com.scwang.smartrefresh.layout.constant.SpinnerStyle (SmartRefreshLayout 1.x, not served by any
// registry): the 1.x name for the served 2.x spinner styles that the code picks.
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {

    /** The header or footer scales as it is pulled out. */
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle Scale =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale;

    private SpinnerStyle() {
    }
}
