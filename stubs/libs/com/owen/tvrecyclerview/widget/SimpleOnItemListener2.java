// Stand-in for com.owen.tvrecyclerview.widget.SimpleOnItemListener2 (TvRecyclerView library, not served by any
// registry): a TvRecyclerView2.OnItemListener that does nothing, for callers that override only what they need.
package com.owen.tvrecyclerview.widget;

import android.view.View;

public class SimpleOnItemListener2 implements TvRecyclerView2.OnItemListener {

    @Override
    public void onItemPreSelected(TvRecyclerView2 parent, View itemView, int position) {
    }

    @Override
    public void onItemSelected(TvRecyclerView2 parent, View itemView, int position) {
    }

    @Override
    public void onItemClick(TvRecyclerView2 parent, View itemView, int position) {
    }
}
