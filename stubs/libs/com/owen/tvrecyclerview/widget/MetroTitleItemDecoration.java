// Stand-in for com.owen.tvrecyclerview.widget.MetroTitleItemDecoration (TvRecyclerView library, not served by any
// registry): draws the adapter's title view for each section of a MetroGridLayoutManager list, in the room that the
// layout manager leaves before the section's first items.
package com.owen.tvrecyclerview.widget;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MetroTitleItemDecoration extends RecyclerView.ItemDecoration {

    /** Gives the title view of a section (its sectionIndex), or null for a section without a title. */
    public interface Adapter {
        View getTitleView(int index, RecyclerView parent);
    }

    private final Adapter adapter;
    private final SparseArray<View> titles = new SparseArray<>();

    public MetroTitleItemDecoration(Adapter adapter) {
        this.adapter = adapter;
    }

    /** Makes and measures the title of a section; returns its size along the scrolling axis. */
    int measureTitle(int sectionIndex, RecyclerView parent, boolean vertical) {
        View title = adapter != null ? adapter.getTitleView(sectionIndex, parent) : null;
        if (title == null) {
            titles.remove(sectionIndex);
            return 0;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (vertical) {
            title.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY), unspecified);
        } else {
            title.measure(unspecified, View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
        }
        title.layout(0, 0, title.getMeasuredWidth(), title.getMeasuredHeight());
        titles.put(sectionIndex, title);
        return vertical ? title.getMeasuredHeight() : title.getMeasuredWidth();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof MetroGridLayoutManager)) {
            return;
        }
        MetroGridLayoutManager layout = (MetroGridLayoutManager) parent.getLayoutManager();
        boolean vertical = layout.isVertical();
        for (int section = 0; section < layout.getSectionCount(); section++) {
            View title = titles.get(layout.getSectionIndex(section));
            int size = layout.getSectionTitleSize(section);
            if (title == null || size == 0) {
                continue;
            }
            int start = layout.getSectionTitleStart(section);
            int limit = vertical ? parent.getHeight() : parent.getWidth();
            if (start + size <= 0 || start >= limit) {
                continue;
            }
            c.save();
            if (vertical) {
                c.translate(parent.getPaddingLeft(), start);
            } else {
                c.translate(start, parent.getPaddingTop());
            }
            title.draw(c);
            c.restore();
        }
    }
}
