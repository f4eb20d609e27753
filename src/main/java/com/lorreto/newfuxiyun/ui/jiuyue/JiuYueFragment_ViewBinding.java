/*
 * Binds JiuYueFragment's list for ButterKnife. The constructor finds jiuyue_list in the root view
 * and stores it in mRecyclerView, failing if it is missing or has another type. unbind clears the
 * field and throws if it is called a second time.
 */
package com.lorreto.newfuxiyun.ui.jiuyue;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class JiuYueFragment_ViewBinding implements Unbinder {
    private JiuYueFragment target;

    public JiuYueFragment_ViewBinding(JiuYueFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.jiuyue_list, "field 'mRecyclerView'", TvRecyclerView.class);
    }

    @Override
    public void unbind() {
        JiuYueFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
