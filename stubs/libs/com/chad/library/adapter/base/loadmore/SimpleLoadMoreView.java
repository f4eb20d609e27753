// Stand-in for com.chad.library.adapter.base.loadmore.SimpleLoadMoreView (BaseRecyclerViewAdapterHelper 2.x, not
// served by any registry): the row at the end of a list that loads more: a spinner while loading, a short note once
// there is no more.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleLoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_END = 3;

    /** Makes the row. */
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        row.addView(progress, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        TextView note = new TextView(context);
        note.setText("没有更多了");
        row.addView(note);
        return row;
    }

    /** Shows the row for a status. */
    public void convert(View row, int status) {
        ViewGroup group = (ViewGroup) row;
        group.getChildAt(0).setVisibility(status == STATUS_END ? View.GONE : View.VISIBLE);
        group.getChildAt(1).setVisibility(status == STATUS_END ? View.VISIBLE : View.GONE);
    }
}
