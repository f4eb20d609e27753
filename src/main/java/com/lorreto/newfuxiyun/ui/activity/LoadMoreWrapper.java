/*
 * Wraps another RecyclerView adapter and adds one extra row after its items. Counts, view types,
 * holder creation and binding all pass to the inner adapter, except at index
 * adapter.getItemCount(), which is the footer. setLoadState changes the footer's text and redraws
 * the list.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list's adapter and adds a footer row that tells the state of loading the next page:
 * {@link #LOADING} while a page is asked for, {@link #LOADING_COMPLETE} once it came,
 * {@link #LOADING_END} when there is no more. In a grid the footer takes a whole row.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;
    /**
     * The footer's view type; the wrapper depends on the inner adapter never returning this value,
     * since its rows would otherwise be built and bound as footers.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Starts at LOADING_COMPLETE, so the footer shows empty text until setLoadState is called.
     */
    private int loadState = LOADING_COMPLETE;

    @SuppressWarnings("unchecked")
    public LoadMoreWrapper(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // The unchecked cast works because every holder handed to the inner adapter was created by
        // it: creation and binding route on the same view type.
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Redraws every row, not only the footer, because no per-item notify is used.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 inner items, positions 0 to 4 go to the inner adapter and position 5 is the
        // footer; an empty inner adapter leaves only the footer, at 0.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(footer) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            adapter.onBindViewHolder(holder, position);
            return;
        }
        TextView footer = (TextView) holder.itemView;
        // LOADING_COMPLETE, or any other value, leaves the footer blank.
        footer.setText(loadState == LOADING ? "正在加载..." : loadState == LOADING_END ? "没有更多了" : "");
    }

    @Override
    public int getItemCount() {
        // Always one more than the inner count, so the footer exists even when there are no items.
        return adapter.getItemCount() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Checked only when the wrapper is attached; a layout manager set after that gets no span
        // lookup from here.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a grid of 3 columns the footer takes span 3 and fills its row, and every
                    // other item takes 1; this replaces any span lookup set earlier.
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
