/*
 * ButterKnife binding for ColumnContentActivity: it assigns the menu and content lists from a root
 * view and clears both in unbind.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class ColumnContentActivity_ViewBinding implements Unbinder {
    private ColumnContentActivity target;

    @UiThread
    public ColumnContentActivity_ViewBinding(ColumnContentActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColumnContentActivity_ViewBinding(ColumnContentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TvRecyclerView2.
        target.redcunture_menu = Utils.findRequiredViewAsType(source, R.id.redcunture_menu, "field 'redcunture_menu'", TvRecyclerView2.class);
        target.redcunture_menu_content = Utils.findRequiredViewAsType(source, R.id.redcunture_menu_content, "field 'redcunture_menu_content'", TvRecyclerView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnContentActivity target = this.target;
        // Calling unbind twice throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redcunture_menu = null;
        target.redcunture_menu_content = null;
    }
}
