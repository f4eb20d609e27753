// Stand-in for com.owen.adapter.CommonRecyclerViewHolder (TvRecyclerView's adapter kit, not served by any registry):
// a RecyclerView.ViewHolder whose getHolder() finds views of the item by id and sets their text, colour and visibility.
package com.owen.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    /** Free for an adapter that keeps the item's picture here. */
    public ImageView imageView;

    private final ViewHelper helper;

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
        helper = new ViewHelper(itemView);
    }

    public ViewHelper getHolder() {
        return helper;
    }

    /** Looks up the views of one item once and keeps them. */
    public static class ViewHelper {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHelper(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                if (view != null) {
                    views.put(viewId, view);
                }
            }
            return (V) view;
        }

        public ViewHelper setText(int viewId, CharSequence text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }

        public ViewHelper setTextColor(int viewId, int color) {
            TextView view = getView(viewId);
            view.setTextColor(color);
            return this;
        }

        public ViewHelper setVisibility(int viewId, int visibility) {
            getView(viewId).setVisibility(visibility);
            return this;
        }

        public ViewHelper setBackgroundResource(int viewId, int resId) {
            getView(viewId).setBackgroundResource(resId);
            return this;
        }
    }
}
