/*
 * Lays out full-screen pages as a LinearLayoutManager and, through a PagerSnapHelper attached when
 * the list attaches, snaps each scroll to one page. The scroll overrides record the last scroll
 * delta in drift. When the view of a page detaches, its release counts as forward if drift is zero
 * or positive. When scrolling comes to rest, the adapter position of the snapped page is reported
 * as selected, together with whether it is the last item.
 */
package com.lorreto.newfuxiyun.ui.community.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of full-screen pages that snaps to one page at a time, as a pager does, and tells its listener which
 * page came and which left.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * The last delta passed to either scroll method; with reverseLayout false, a positive value
     * means movement toward later items.
     */
    private int drift;
    private final RecyclerView.OnChildAttachStateChangeListener childListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View child) {
            // A child count of 1 at attach time means this page is the only one attached, so this
            // reports that the first page is laid out.
            if (listener != null && getChildCount() == 1) listener.onInitComplete();
        }

        @Override
        public void onChildViewDetachedFromWindow(View child) {
            if (listener != null) listener.onPageRelease(drift >= 0, getPosition(child));
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View page = snapHelper.findSnapView(this);
            if (page != null) {
                int position = getPosition(page);
                // Example: with 5 items, coming to rest on position 4 gives 4 == 5 - 1, so bottom
                // is true.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
