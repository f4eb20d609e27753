/*
 * Connects the fragment's art_recyclerView field to the view with that id inside the given root
 * view, and clears the field again on unbind.
 */
package com.lorreto.newfuxiyun.ui.art;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ArtAppreciationFragment_ViewBinding implements Unbinder {
    private ArtAppreciationFragment target;

    @UiThread
    public ArtAppreciationFragment_ViewBinding(ArtAppreciationFragment target, View source) {
        this.target = target;

        // Throws if no view with that id exists or if it is not a TvRecyclerView, naming the field
        // in the message.
        target.art_recyclerView = Utils.findRequiredViewAsType(source, R.id.art_recyclerView, "field 'art_recyclerView'", TvRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtAppreciationFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.art_recyclerView = null;
    }
}
