/*
 * Adapter that renders each String in its list as one key of an on-screen keyboard grid. It writes
 * the string into the key's text view and keeps no other state.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.search.adapter;

import android.content.Context;

import com.lorreto.newfuxiyun.R;
import com.owen.adapter.CommonRecyclerViewAdapter;
import com.owen.adapter.CommonRecyclerViewHolder;

public class KeyboardGridAdapter extends CommonRecyclerViewAdapter<String> {

    public KeyboardGridAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_keyboard;
    }

    @Override
    public void onBindItemHolder(CommonRecyclerViewHolder commonRecyclerViewHolder, String s, int i) {
        commonRecyclerViewHolder.getHolder().setText(R.id.keyboard_text, s);
    }
}
