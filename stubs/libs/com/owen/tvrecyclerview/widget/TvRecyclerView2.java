// Stand-in for com.owen.tvrecyclerview.widget.TvRecyclerView2 (TvRecyclerView library, not served by any registry):
// a TvRecyclerView with listener types of its own (the work is in TvRecyclerViewBase). A layout may name it where
// one screen binds the list as TvRecyclerView and another as TvRecyclerView2; each listener set here, or through the
// TvRecyclerView setters, is told.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

public class TvRecyclerView2 extends TvRecyclerView {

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
        super.dispatchItemPreSelected(itemView, position);
        if (itemListener != null) {
            itemListener.onItemPreSelected(this, itemView, position);
        }
    }

    @Override
    void dispatchItemSelected(View itemView, int position) {
        super.dispatchItemSelected(itemView, position);
        if (itemListener != null) {
            itemListener.onItemSelected(this, itemView, position);
        }
    }

    @Override
    void dispatchItemClick(View itemView, int position) {
        super.dispatchItemClick(itemView, position);
        if (itemListener != null) {
            itemListener.onItemClick(this, itemView, position);
        }
    }

    @Override
    boolean dispatchInBorderKeyEvent(int direction, View focused, int position, KeyEvent event) {
        boolean consumed = super.dispatchInBorderKeyEvent(direction, focused, position, event);
        return borderListener != null && borderListener.onInBorderKeyEvent(direction, position, event) || consumed;
    }

    @Override
    boolean dispatchLoadMore() {
        boolean loading = super.dispatchLoadMore();
        return loadMoreListener != null && loadMoreListener.onLoadMore() || loading;
    }
}
