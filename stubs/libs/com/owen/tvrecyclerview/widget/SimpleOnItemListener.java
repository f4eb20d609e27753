// Stand-in for com.owen.tvrecyclerview.widget.SimpleOnItemListener (TvRecyclerView library, not served by any
// registry): a TvRecyclerView.OnItemListener that does nothing, for callers that override only what they need.
package com.owen.tvrecyclerview.widget;

import android.view.View;

public class SimpleOnItemListener implements TvRecyclerView.OnItemListener {

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }
}
