// Part of the stand-in for com.owen.tvrecyclerview.widget.TvRecyclerView and TvRecyclerView2 (TvRecyclerView
// library, not served by any registry): what both lists do. Items report clicks and focus (selected, and "pre
// selected" for the item that loses it; the focus stays in the list when its items are bound anew), a D-pad key
// that finds no item further in its direction is handed to the in-border listener, scrolling to the last item asks
// for more data, and setSpacingWithMargins spaces the items.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TvRecyclerViewBase extends RecyclerView {

    private final SpacingDecoration spacing = new SpacingDecoration();
    private boolean spacingAdded;
    private View selectedView;
    private int selectedPosition = NO_POSITION;
    private int activatedPosition = NO_POSITION;
    private boolean selectedItemCentered;
    private boolean hasMoreData = true;
    private boolean loadingMore;
    private int focusOnLayoutPosition = NO_POSITION;

    public TvRecyclerViewBase(Context context) {
        this(context, null);
    }

    public TvRecyclerViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvRecyclerViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    checkLoadMore();
                }
            }
        });
    }

    abstract void dispatchItemPreSelected(View itemView, int position);

    abstract void dispatchItemSelected(View itemView, int position);

    abstract void dispatchItemClick(View itemView, int position);

    abstract boolean dispatchInBorderKeyEvent(int direction, View focused, int position, KeyEvent event);

    /** Asks the load-more listener for more; true where it started loading. */
    abstract boolean dispatchLoadMore();

    // ---- spacing ----

    /** Leaves verticalSpace between rows and horizontalSpace between columns (half of each at the edges). */
    public void setSpacingWithMargins(int verticalSpace, int horizontalSpace) {
        spacing.vertical = verticalSpace;
        spacing.horizontal = horizontalSpace;
        if (!spacingAdded) {
            spacingAdded = true;
            addItemDecoration(spacing, 0);
        } else {
            invalidateItemDecorations();
        }
    }

    private static final class SpacingDecoration extends ItemDecoration {
        int vertical;
        int horizontal;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(horizontal / 2, vertical / 2, horizontal - horizontal / 2, vertical - vertical / 2);
        }
    }

    // ---- clicks and focus ----

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getChildAdapterPosition(v);
                    if (position != NO_POSITION) {
                        dispatchItemClick(v, position);
                    }
                }
            });
        }
        if (!child.isFocusable()) {
            child.setFocusable(true);
        }
        child.setActivated(activatedPosition != NO_POSITION && getChildAdapterPosition(child) == activatedPosition);
        if (focusOnLayoutPosition != NO_POSITION && getChildAdapterPosition(child) == focusOnLayoutPosition) {
            focusOnLayoutPosition = NO_POSITION;
            post(new Runnable() {
                @Override
                public void run() {
                    child.requestFocus();
                }
            });
        }
    }

    /**
     * The focused item taken out by a data change (its view bound anew) hands the focus on to the item at the
     * selected position once that one shows, so that the focus stays in the list, as a TV list keeps it.
     */
    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        if (child.hasFocus() && getChildAdapterPosition(child) == NO_POSITION && selectedPosition != NO_POSITION) {
            focusOnLayoutPosition = selectedPosition;
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (child != selectedView) {
            // the selected item's view, bound again after a data change, taking the focus back is no new selection
            boolean boundAgain = position != NO_POSITION && position == selectedPosition
                    && selectedView != null && selectedView.getParent() != this;
            if (selectedView != null && selectedView.getParent() == this) {
                dispatchItemPreSelected(selectedView, getChildAdapterPosition(selectedView));
            }
            selectedView = child;
            if (position != NO_POSITION) {
                selectedPosition = position;
            }
            if (!boundAgain) {
                dispatchItemSelected(child, position);
            }
        }
        if (selectedItemCentered) {
            centerChild(child);
        }
    }

    /** Focus that enters the list from outside goes to its selected item, as a TV list remembers it. */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        ViewHolder holder = selectedPosition == NO_POSITION ? null : findViewHolderForAdapterPosition(selectedPosition);
        if (holder != null && holder.itemView.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    private void centerChild(View child) {
        int dx = 0;
        int dy = 0;
        if (getLayoutManager() != null && getLayoutManager().canScrollVertically()) {
            dy = (child.getTop() + child.getBottom()) / 2 - getHeight() / 2;
        } else if (getLayoutManager() != null && getLayoutManager().canScrollHorizontally()) {
            dx = (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
        }
        if (dx != 0 || dy != 0) {
            smoothScrollBy(dx, dy);
        }
    }

    /** Keeps the focused item in the middle of the list as the focus moves. */
    public void setSelectedItemAtCentered(boolean centered) {
        selectedItemCentered = centered;
    }

    /** The item that last took the focus (or was set with setSelection). */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Scrolls to the item and gives it the focus. */
    public void setSelection(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        selectedPosition = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        } else {
            focusOnLayoutPosition = position;
        }
        scrollToPosition(position);
    }

    /** Marks one item activated (its activated state drawables show), the others not; NO_POSITION clears it. */
    public void setItemActivated(int position) {
        activatedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setActivated(position != NO_POSITION && getChildAdapterPosition(child) == position);
        }
    }

    /** Scrolls to the item; with focus, the item takes the focus once it shows. */
    public void scrollToPosition(int position, boolean focus) {
        if (position < 0) {
            return;
        }
        if (focus) {
            requestFocusWhenShown(position);
        }
        scrollToPosition(position);
    }

    public void smoothScrollToPosition(int position, boolean focus) {
        if (position < 0) {
            return;
        }
        if (focus) {
            requestFocusWhenShown(position);
        }
        smoothScrollToPosition(position);
    }

    private void requestFocusWhenShown(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        } else {
            focusOnLayoutPosition = position;
        }
    }

    /** Scrolls so that the item starts offset pixels from the start of the list. */
    public void smoothScrollToPositionWithOffset(int position, int offset) {
        if (position < 0) {
            return;
        }
        LayoutManager layout = getLayoutManager();
        if (layout instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layout).scrollToPositionWithOffset(position, offset);
            return;
        }
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && layout != null) {
            int dy = layout.canScrollVertically() ? holder.itemView.getTop() - getPaddingTop() - offset : 0;
            int dx = layout.canScrollHorizontally() ? holder.itemView.getLeft() - getPaddingLeft() - offset : 0;
            smoothScrollBy(dx, dy);
        } else {
            smoothScrollToPosition(position);
        }
    }

    // ---- keys ----

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int direction = directionOf(event.getKeyCode());
            View focused = findFocus();
            if (direction != 0 && focused != null && focused != this) {
                View next = FocusFinder.getInstance().findNextFocus(this, focused, direction);
                if (next == null && !canScrollTowards(direction)) {
                    View item = findContainingItemView(focused);
                    int position = item != null ? getChildAdapterPosition(item) : NO_POSITION;
                    if (dispatchInBorderKeyEvent(direction, focused, position, event)) {
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private static int directionOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            default:
                return 0;
        }
    }

    private boolean canScrollTowards(int direction) {
        switch (direction) {
            case View.FOCUS_LEFT:
                return canScrollHorizontally(-1);
            case View.FOCUS_RIGHT:
                return canScrollHorizontally(1);
            case View.FOCUS_UP:
                return canScrollVertically(-1);
            default:
                return canScrollVertically(1);
        }
    }

    // ---- load more ----

    /** Whether scrolling to the end may ask for more data (true until the caller says otherwise). */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /** While loading, reaching the end asks for no more. */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    private void checkLoadMore() {
        if (!hasMoreData || loadingMore || getAdapter() == null || getAdapter().getItemCount() == 0) {
            return;
        }
        int last = getAdapter().getItemCount() - 1;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAdapterPosition(getChildAt(i)) == last) {
                if (dispatchLoadMore()) {
                    loadingMore = true;
                }
                return;
            }
        }
    }
}
