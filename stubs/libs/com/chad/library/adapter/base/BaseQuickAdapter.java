// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (BaseRecyclerViewAdapterHelper 2.x, not served by any
// registry): binds each item of its list (kept by reference) into a view inflated from one layout through convert.
// With a load-more listener it adds a last row; scrolling that row into view asks the listener for more, until the
// caller says loadMoreComplete (ready again) or loadMoreEnd (no more).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** The view type of the load-more row. */
    public static final int LOADING_VIEW = 0x00000222;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private SimpleLoadMoreView loadMoreView = new SimpleLoadMoreView();
    private int loadMoreStatus = SimpleLoadMoreView.STATUS_DEFAULT;
    private boolean loadMoreGone;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data != null ? data : new ArrayList<T>();
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills the item's views. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Shows this list (kept by reference) and lets load-more ask again. */
    public void setNewData(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
        loadMoreStatus = SimpleLoadMoreView.STATUS_DEFAULT;
        loadMoreGone = false;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    // ---- load more ----

    public void setLoadMoreView(SimpleLoadMoreView view) {
        if (view != null) {
            loadMoreView = view;
        }
    }

    /** Adds the load-more row; the list's scrolling brings the requests. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        boolean hadRow = hasLoadMoreRow();
        loadMoreListener = listener;
        if (this.recyclerView != recyclerView && recyclerView != null) {
            this.recyclerView = recyclerView;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if ((dx != 0 || dy != 0) && view.getAdapter() == BaseQuickAdapter.this) {
                        requestMoreIfRowShows(view);
                    }
                }
            });
        }
        if (!hadRow && hasLoadMoreRow()) {
            notifyItemInserted(mData.size());
        }
    }

    private boolean hasLoadMoreRow() {
        return loadMoreListener != null && !loadMoreGone;
    }

    private void requestMoreIfRowShows(RecyclerView view) {
        if (!hasLoadMoreRow() || loadMoreStatus != SimpleLoadMoreView.STATUS_DEFAULT) {
            return;
        }
        for (int i = 0; i < view.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = view.getChildViewHolder(view.getChildAt(i));
            if (holder.getItemViewType() == LOADING_VIEW) {
                loadMoreStatus = SimpleLoadMoreView.STATUS_LOADING;
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemChanged(mData.size());
                        loadMoreListener.onLoadMoreRequested();
                    }
                });
                return;
            }
        }
    }

    /** The requested page came: the row may ask again. */
    public void loadMoreComplete() {
        loadMoreStatus = SimpleLoadMoreView.STATUS_DEFAULT;
        if (hasLoadMoreRow()) {
            notifyItemChanged(mData.size());
        }
    }

    /** There is no more: the row says so, or goes where gone is true. */
    public void loadMoreEnd(boolean gone) {
        loadMoreStatus = SimpleLoadMoreView.STATUS_END;
        if (gone && hasLoadMoreRow()) {
            loadMoreGone = true;
            notifyItemRemoved(mData.size());
        } else if (hasLoadMoreRow()) {
            notifyItemChanged(mData.size());
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return mData.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mData.size() && hasLoadMoreRow() ? LOADING_VIEW : super.getItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = viewType == LOADING_VIEW ? loadMoreView.createView(parent)
                : LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            loadMoreView.convert(holder.itemView, loadMoreStatus);
            return;
        }
        convert(holder, mData.get(position));
    }
}
