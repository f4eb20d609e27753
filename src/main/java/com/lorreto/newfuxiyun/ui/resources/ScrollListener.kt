package com.lorreto.newfuxiyun.ui.resources

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * With gap handling off, the two-column grid does not move items by itself: each scroll lays the
 * columns out again so that the rows don't end up out of place.
 */
class ScrollListener(private val manager: StaggeredGridLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        manager.invalidateSpanAssignments()
    }
}
