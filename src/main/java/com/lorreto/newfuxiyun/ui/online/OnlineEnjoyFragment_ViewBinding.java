/*
 * Binds the fragment's online_recyclerView field to the TvRecyclerView with that id under the
 * given root view, and throws if the view is missing or of another type. unbind clears that field
 * and drops the target reference.
 */
package com.lorreto.newfuxiyun.ui.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class OnlineEnjoyFragment_ViewBinding implements Unbinder {
    private OnlineEnjoyFragment target;

    public OnlineEnjoyFragment_ViewBinding(OnlineEnjoyFragment target, View source) {
        this.target = target;

        target.online_recyclerView = Utils.findRequiredViewAsType(source, R.id.online_recyclerView, "field 'online_recyclerView'", TvRecyclerView.class);
    }

    @Override
    public void unbind() {
        OnlineEnjoyFragment target = this.target;
        // target is set to null on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.online_recyclerView = null;
    }
}
