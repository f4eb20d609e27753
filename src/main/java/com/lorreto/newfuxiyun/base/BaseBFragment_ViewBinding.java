/*
 * Binds BaseBFragment's tv_red from the given source view and clears it on unbind. unbind may run
 * only once.
 */
package com.lorreto.newfuxiyun.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class BaseBFragment_ViewBinding implements Unbinder {

    private BaseBFragment target;

    public BaseBFragment_ViewBinding(BaseBFragment target, View source) {
        this.target = target;

        // Throws if R.id.tv_home is missing or is not a TvRecyclerView, naming the field in the
        // message.
        target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_red'", TvRecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseBFragment target = this.target;
        // A second call finds target already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_red = null;
    }
}
