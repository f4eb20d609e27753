/*
 * Calls onLoadMore when a list laid out by a LinearLayoutManager comes to rest with its last item
 * fully shown after a forward scroll.
 */
package com.lorreto.newfuxiyun.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Set by every onScrolled call, so it reflects only the direction of the latest scroll step.
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The manager must be a LinearLayoutManager or a subclass of it, or this cast throws.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        /*RecyclerView里面最后一条item    最后一条item必须是完全显示的不然false*/
        int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
        // Example: with 20 items, load more fires only when index 19 is completely visible; a
        // partly cut-off last item does not count.
        int totalItemCount = manager.getItemCount();
        // 判断是否已滑到底部  滑到底部时  newState变为0
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem) == (totalItemCount - 1) && isSlidingUpward) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 大于0表示正在向下滚动，小于等于0表示停止或向上滚动
        isSlidingUpward = dy > 0;
    }

    /**
     * 加载更多回调
     */
    public abstract void onLoadMore();
}
