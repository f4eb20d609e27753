// Stand-in for com.owen.tvrecyclerview.widget.TvRecyclerView2 (TvRecyclerView library, not served by any registry):
// a RecyclerView for D-pad and touch; the work is in TvRecyclerViewBase, this class gives its listener types.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

public class TvRecyclerView2 extends TvRecyclerViewBase {

    public interface OnItemListener {
        /** The item loses the focus. */
        void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position);

        /** The item takes the focus. */
        void onItemSelected(TvRecyclerView2 parent, View itemView, int position);

        void onItemClick(TvRecyclerView2 parent, View itemView, int position);
    }

    /** A D-pad key finds no further item in its direction. */
    public interface OnInBorderKeyEventListener {
        /** direction is a View.FOCUS_* value; position is the focused item. True consumes the key. */
        boolean onInBorderKeyEvent(int direction, int position, KeyEvent event);
    }

    public interface OnLoadMoreListener {
        /** The list scrolled to its last item while it has more data; true where loading started. */
        boolean onLoadMore();
    }

    private OnItemListener itemListener;
    private OnInBorderKeyEventListener borderListener;
    private OnLoadMoreListener loadMoreListener;

    public TvRecyclerView2(Context context) {
        super(context);
    }

    public TvRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemListener(OnItemListener listener) {
        itemListener = listener;
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        borderListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    void dispatchItemPreSelected(View itemView, int position) {
        if (itemListener != null) {
            itemListener.onItemPreSelected(this, itemView, position);
        }
    }

    @Override
    void dispatchItemSelected(View itemView, int position) {
        if (itemListener != null) {
            itemListener.onItemSelected(this, itemView, position);
        }
    }

    @Override
    void dispatchItemClick(View itemView, int position) {
        if (itemListener != null) {
            itemListener.onItemClick(this, itemView, position);
        }
    }

    @Override
    boolean dispatchInBorderKeyEvent(int direction, View focused, int position, KeyEvent event) {
        return borderListener != null && borderListener.onInBorderKeyEvent(direction, position, event);
    }

    @Override
    boolean dispatchLoadMore() {
        return loadMoreListener != null && loadMoreListener.onLoadMore();
    }
}
