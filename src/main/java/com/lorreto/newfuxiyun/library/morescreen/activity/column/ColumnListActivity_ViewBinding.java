/*
 * Wires a ColumnListActivity to its layout with ButterKnife. The constructor looks up two buttons
 * and two TvRecyclerView2 lists by id and stores them in the activity's fields. Clicks on the
 * search, home and back buttons all go to the activity's single onViewClicked handler through
 * debouncing listeners. The three clicked views are kept in fields so that unbind can detach their
 * listeners later. After unbind the activity's bound fields are null, and this object cannot be
 * reused.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.column;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class ColumnListActivity_ViewBinding implements Unbinder {
    private ColumnListActivity target;

    private View view7f0700e0;

    private View view7f0700df;

    private View view7f0700dd;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * or the required lookups below will throw.
     */
    public ColumnListActivity_ViewBinding(ColumnListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ColumnListActivity_ViewBinding(final ColumnListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and its message names both
        // the field and the click method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_video_search, "field 'btn_video_search' and method 'onViewClicked'");
        target.btn_video_search = Utils.castView(view, R.id.btn_video_search, "field 'btn_video_search'", Button.class);
        view7f0700e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_video_home, "field 'btn_video_home' and method 'onViewClicked'");
        target.btn_video_home = Utils.castView(view, R.id.btn_video_home, "field 'btn_video_home'", Button.class);
        view7f0700df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.columnList = Utils.findRequiredViewAsType(source, R.id.column_list, "field 'columnList'", TvRecyclerView2.class);
        target.columnContentList = Utils.findRequiredViewAsType(source, R.id.column_content_list, "field 'columnContentList'", TvRecyclerView2.class);
        // The back button gets only a click listener and no activity field, so unbind has no
        // activity field to clear for it.
        view = Utils.findRequiredView(source, R.id.btn_video_back, "method 'onViewClicked'");
        view7f0700dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ColumnListActivity target = this.target;
        // target doubles as the "still bound" flag. It is nulled on the first call, so a second
        // call fails here instead of running again on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_video_search = null;
        target.btn_video_home = null;
        target.columnList = null;
        target.columnContentList = null;

        // Removing the listeners drops each view's reference back to the activity through the
        // anonymous listener.
        view7f0700e0.setOnClickListener(null);
        view7f0700e0 = null;
        view7f0700df.setOnClickListener(null);
        view7f0700df = null;
        view7f0700dd.setOnClickListener(null);
        view7f0700dd = null;
    }
}
