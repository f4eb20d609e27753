/*
 * Hides the soft keyboard as soon as the user starts dragging a RecyclerView, through a scroll
 * listener that initScrollListener adds.
 */
package com.lorreto.newfuxiyun.ui.community.ping;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll behaviour of the comment list: dragging the list puts the soft keyboard away.
 */
public class RecyclerViewUtil {

    public void initScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Only the start of a finger drag counts; settling, or a fling after release,
                // leaves the keyboard alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager imm = (InputMethodManager) rv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the list itself, and a null manager is skipped
                    // instead of failing.
                    if (imm != null) imm.hideSoftInputFromWindow(rv.getWindowToken(), 0);
                }
            }
        });
    }
}
