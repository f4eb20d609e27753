// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x, not served by any
// registry): the 1.x name of the served 2.x RefreshLayout (finishRefresh, finishLoadMore, the listeners, header and
// footer), which the 1.x listeners are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
