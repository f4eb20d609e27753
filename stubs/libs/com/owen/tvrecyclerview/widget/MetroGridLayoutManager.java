// Stand-in for com.owen.tvrecyclerview.widget.MetroGridLayoutManager (TvRecyclerView library, not served by any
// registry): a grid of laneCount equal lanes across the list; each item takes colSpan x rowSpan lane units (its own
// measured size where the adapter sets no span; a GONE item no size there) and goes to the highest free place,
// leftmost first. An item whose sectionIndex differs from the item before it starts a new block below everything
// placed, after the section's title (MetroTitleItemDecoration). Also made from XML: app:layoutManager with
// android:orientation and app:spanCount.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.TwoWayLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MetroGridLayoutManager extends TwoWayLayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private final int laneCount;
    /** Each item's cell in content coordinates (scroll not applied, padding not applied). */
    private final List<Rect> frames = new ArrayList<>();
    /** For each section in order: {sectionIndex, start of its title, size of its title}. */
    private final List<int[]> sections = new ArrayList<>();
    private int contentSize;
    private int scrollOffset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private RecyclerView recyclerView;

    public MetroGridLayoutManager(Orientation orientation, int laneCount) {
        super(orientation);
        this.laneCount = Math.max(1, laneCount);
    }

    /** The constructor RecyclerView calls for app:layoutManager. */
    public MetroGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(getProperties(context, attrs, defStyleAttr, defStyleRes).orientation == RecyclerView.HORIZONTAL
                        ? Orientation.HORIZONTAL : Orientation.VERTICAL,
                getProperties(context, attrs, defStyleAttr, defStyleRes).spanCount);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        /** Size across rows and columns in lane units; 0 takes the item's own measured size. */
        public int rowSpan;
        public int colSpan;
        /** Items of one section stand together, below the section's title. */
        public int sectionIndex;
        /** Focusing an item in the first screen scrolls the list back to its start. */
        public boolean isSuportIntelligentScrollStart;
        /** Focusing an item in the last screen scrolls the list to its end. */
        public boolean isSuportIntelligentScrollEnd;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof LayoutParams) {
                LayoutParams other = (LayoutParams) source;
                rowSpan = other.rowSpan;
                colSpan = other.colSpan;
                sectionIndex = other.sectionIndex;
                isSuportIntelligentScrollStart = other.isSuportIntelligentScrollStart;
                isSuportIntelligentScrollEnd = other.isSuportIntelligentScrollEnd;
            }
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams && !(lp instanceof LayoutParams)) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        scrollOffset = 0;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    // ---- layout ----

    private int laneSpace() {
        return isVertical() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int scrollSpace() {
        return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** The scrolled part that children are laid out in; the whole content where the list sizes itself. */
    private boolean showsAll() {
        return (isVertical() ? getHeightMode() : getWidthMode()) != View.MeasureSpec.EXACTLY;
    }

    private int maxScroll() {
        return showsAll() ? 0 : Math.max(0, contentSize - scrollSpace());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            frames.clear();
            sections.clear();
            contentSize = 0;
            scrollOffset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        SparseArray<View> measured = computeFrames(recycler, state);
        if (pendingPosition != RecyclerView.NO_POSITION && pendingPosition < frames.size()) {
            scrollOffset = start(frames.get(pendingPosition));
        }
        pendingPosition = RecyclerView.NO_POSITION;
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        fill(recycler, measured);
    }

    /** Places every item; the views bound on the way are handed back for the ones that show. */
    private SparseArray<View> computeFrames(RecyclerView.Recycler recycler, RecyclerView.State state) {
        frames.clear();
        sections.clear();
        SparseArray<View> bound = new SparseArray<>();
        int laneSize = Math.max(1, laneSpace() / laneCount);
        int[] ends = new int[laneCount];
        MetroTitleItemDecoration titles = findTitleDecoration();
        int previousSection = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            bound.put(position, child);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (position == 0 || lp.sectionIndex != previousSection) {
                int start = 0;
                for (int end : ends) {
                    start = Math.max(start, end);
                }
                int titleSize = titles != null && recyclerView != null
                        ? titles.measureTitle(lp.sectionIndex, recyclerView, isVertical()) : 0;
                sections.add(new int[]{lp.sectionIndex, start, titleSize});
                java.util.Arrays.fill(ends, start + titleSize);
                previousSection = lp.sectionIndex;
            }
            int across = isVertical() ? lp.colSpan : lp.rowSpan;
            int along = isVertical() ? lp.rowSpan : lp.colSpan;
            boolean gone = child.getVisibility() == View.GONE;
            if (!gone && (across <= 0 || along <= 0)) {
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
                int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
                if (across <= 0) {
                    across = ceilDiv(isVertical() ? width : height, laneSize);
                }
                if (along <= 0) {
                    along = ceilDiv(isVertical() ? height : width, laneSize);
                }
            }
            across = Math.max(1, Math.min(across, laneCount));
            along = Math.max(gone ? 0 : 1, along);
            int bestLane = 0;
            int bestStart = Integer.MAX_VALUE;
            for (int lane = 0; lane + across <= laneCount; lane++) {
                int start = 0;
                for (int i = lane; i < lane + across; i++) {
                    start = Math.max(start, ends[i]);
                }
                if (start < bestStart) {
                    bestStart = start;
                    bestLane = lane;
                }
            }
            int end = bestStart + along * laneSize;
            for (int i = bestLane; i < bestLane + across; i++) {
                ends[i] = end;
            }
            int laneStart = bestLane * laneSize;
            int laneEnd = (bestLane + across) * laneSize;
            frames.add(isVertical() ? new Rect(laneStart, bestStart, laneEnd, end)
                    : new Rect(bestStart, laneStart, end, laneEnd));
        }
        contentSize = 0;
        for (int end : ends) {
            contentSize = Math.max(contentSize, end);
        }
        return bound;
    }

    private static int ceilDiv(int value, int unit) {
        return (value + unit - 1) / unit;
    }

    private int start(Rect frame) {
        return isVertical() ? frame.top : frame.left;
    }

    private int end(Rect frame) {
        return isVertical() ? frame.bottom : frame.right;
    }

    private boolean shows(Rect frame) {
        if (showsAll()) {
            return true;
        }
        return end(frame) > scrollOffset && start(frame) < scrollOffset + scrollSpace();
    }

    /** Drops the children that left the visible part and adds the items that came into it. */
    private void fill(RecyclerView.Recycler recycler, SparseArray<View> bound) {
        SparseArray<View> attached = new SparseArray<>();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int position = getPosition(child);
            if (position < 0 || position >= frames.size() || !shows(frames.get(position))) {
                removeAndRecycleView(child, recycler);
            } else {
                attached.put(position, child);
            }
        }
        for (int position = 0; position < frames.size(); position++) {
            Rect frame = frames.get(position);
            if (attached.get(position) != null || !shows(frame)) {
                continue;
            }
            View child = bound != null ? bound.get(position) : null;
            if (child != null) {
                bound.remove(position);
            } else {
                child = recycler.getViewForPosition(position);
            }
            addView(child);
            Rect insets = new Rect();
            calculateItemDecorationsForChild(child, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = frame.width() - insets.left - insets.right - lp.leftMargin - lp.rightMargin;
            int height = frame.height() - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin;
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + frame.left - (isVertical() ? 0 : scrollOffset);
            int top = getPaddingTop() + frame.top - (isVertical() ? scrollOffset : 0);
            layoutDecoratedWithMargins(child, left, top, left + frame.width(), top + frame.height());
        }
        if (bound != null) {
            for (int i = 0; i < bound.size(); i++) {
                recycler.recycleView(bound.valueAt(i));
            }
        }
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        int width;
        int height;
        if (isVertical()) {
            width = chooseSize(widthSpec, childrenBounds.width() + getPaddingLeft() + getPaddingRight(),
                    getMinimumWidth());
            height = chooseSize(heightSpec, contentSize + getPaddingTop() + getPaddingBottom(), getMinimumHeight());
        } else {
            width = chooseSize(widthSpec, contentSize + getPaddingLeft() + getPaddingRight(), getMinimumWidth());
            height = chooseSize(heightSpec, childrenBounds.height() + getPaddingTop() + getPaddingBottom(),
                    getMinimumHeight());
        }
        setMeasuredDimension(width, height);
    }

    // ---- scrolling ----

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isVertical() ? scrollBy(dy, recycler) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return isVertical() ? 0 : scrollBy(dx, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(scrollOffset + delta, maxScroll()));
        int consumed = target - scrollOffset;
        if (consumed == 0) {
            return 0;
        }
        scrollOffset = target;
        if (isVertical()) {
            offsetChildrenVertical(-consumed);
        } else {
            offsetChildrenHorizontal(-consumed);
        }
        fill(recycler, null);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (targetPosition < 0 || targetPosition >= frames.size()) {
            return null;
        }
        float direction = Math.signum(start(frames.get(targetPosition)) - scrollOffset);
        return isVertical() ? new PointF(0, direction) : new PointF(direction, 0);
    }

    /** Brings a focused item into view; items marked for it take the list to its start or end. */
    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate,
                                                 boolean focusedChildVisible) {
        int position = getPosition(child);
        if (position >= 0 && position < frames.size() && child.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            Rect frame = frames.get(position);
            int target = -1;
            if (lp.isSuportIntelligentScrollStart && start(frame) < scrollSpace()) {
                target = 0;
            } else if (lp.isSuportIntelligentScrollEnd && end(frame) > contentSize - scrollSpace()) {
                target = maxScroll();
            }
            if (target >= 0) {
                int delta = target - scrollOffset;
                if (delta != 0) {
                    if (immediate) {
                        parent.scrollBy(isVertical() ? 0 : delta, isVertical() ? delta : 0);
                    } else {
                        parent.smoothScrollBy(isVertical() ? 0 : delta, isVertical() ? delta : 0);
                    }
                    return true;
                }
                return false;
            }
        }
        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return isVertical() ? scrollOffset : 0;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return isVertical() ? scrollSpace() : 0;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return isVertical() ? contentSize : 0;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return isVertical() ? 0 : scrollOffset;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return isVertical() ? 0 : scrollSpace();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return isVertical() ? 0 : contentSize;
    }

    /** The first item that shows, or RecyclerView.NO_POSITION. */
    public int getFirstVisiblePosition() {
        for (int position = 0; position < frames.size(); position++) {
            if (shows(frames.get(position))) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    // ---- section titles, read by MetroTitleItemDecoration ----

    int getSectionCount() {
        return sections.size();
    }

    int getSectionIndex(int section) {
        return sections.get(section)[0];
    }

    int getSectionTitleSize(int section) {
        return sections.get(section)[2];
    }

    /** Where a section's title starts along the scrolling axis, in the list's own coordinates. */
    int getSectionTitleStart(int section) {
        return sections.get(section)[1] - scrollOffset + (isVertical() ? getPaddingTop() : getPaddingLeft());
    }

    private MetroTitleItemDecoration findTitleDecoration() {
        if (recyclerView == null) {
            return null;
        }
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            if (recyclerView.getItemDecorationAt(i) instanceof MetroTitleItemDecoration) {
                return (MetroTitleItemDecoration) recyclerView.getItemDecorationAt(i);
            }
        }
        return null;
    }
}
