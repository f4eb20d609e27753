/*
 * Sets BookFragment's tv_book to the required view with id mainTvRecyclerView at construction, and
 * clears it on unbind. Calling unbind a second time throws IllegalStateException, because target
 * has already been set to null.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class BookFragment_ViewBinding implements Unbinder {
    private BookFragment target;

    public BookFragment_ViewBinding(BookFragment target, View source) {
        this.target = target;

        target.tv_book = Utils.findRequiredViewAsType(source, R.id.mainTvRecyclerView, "field 'tv_book'", TvRecyclerView2.class);
    }

    @Override
    public void unbind() {
        BookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_book = null;
    }
}
