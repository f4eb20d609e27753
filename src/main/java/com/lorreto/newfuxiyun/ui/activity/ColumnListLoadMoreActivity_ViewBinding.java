/*
 * ButterKnife view binding for ColumnListLoadMoreActivity: the constructor looks up each bound id
 * in the source view and assigns the result to the matching activity field, and unbind sets those
 * fields back to null. findRequiredViewAsType throws when a view is missing or has the wrong type,
 * so the layout must contain all twelve ids.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class ColumnListLoadMoreActivity_ViewBinding implements Unbinder {
    private ColumnListLoadMoreActivity target;

    public ColumnListLoadMoreActivity_ViewBinding(ColumnListLoadMoreActivity target) {
        // Uses the window's decor view as the source, so any view in the activity's whole
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ColumnListLoadMoreActivity_ViewBinding(ColumnListLoadMoreActivity target, View source) {
        this.target = target;

        target.column_text_tips = Utils.findRequiredViewAsType(source, R.id.column_text_tips, "field 'column_text_tips'", RelativeLayout.class);
        target.column_menu = Utils.findRequiredViewAsType(source, R.id.column_menu, "field 'column_menu'", TvRecyclerView2.class);
        target.columnTvRecyclerView = Utils.findRequiredViewAsType(source, R.id.columnTvRecyclerView, "field 'columnTvRecyclerView'", TvRecyclerView2.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
        target.btn_column_search = Utils.findRequiredViewAsType(source, R.id.btn_column_search, "field 'btn_column_search'", Button.class);
        target.tv_column_all = Utils.findRequiredViewAsType(source, R.id.tv_column_all, "field 'tv_column_all'", TextView.class);
        target.tv_column_video = Utils.findRequiredViewAsType(source, R.id.tv_column_video, "field 'tv_column_video'", TextView.class);
        target.tv_column_book = Utils.findRequiredViewAsType(source, R.id.tv_column_book, "field 'tv_column_book'", TextView.class);
        target.tv_column_pdf = Utils.findRequiredViewAsType(source, R.id.tv_column_pdf, "field 'tv_column_pdf'", TextView.class);
        target.tv_column_d3d = Utils.findRequiredViewAsType(source, R.id.tv_column_d3d, "field 'tv_column_d3d'", TextView.class);
        target.all_cloumn = Utils.findRequiredViewAsType(source, R.id.all_cloumn, "field 'all_cloumn'", RelativeLayout.class);
        // This field is typed as a plain View, so the lookup only checks that the view exists and
        // does no cast.
        target.column_select_bottom_icon = Utils.findRequiredView(source, R.id.column_select_bottom_icon, "field 'column_select_bottom_icon'");
    }

    @Override
    public void unbind() {
        ColumnListLoadMoreActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding stays unusable even if a later step
        // throws.
        this.target = null;

        target.column_text_tips = null;
        target.column_menu = null;
        target.columnTvRecyclerView = null;
        target.btn_back = null;
        target.btn_column_search = null;
        target.tv_column_all = null;
        target.tv_column_video = null;
        target.tv_column_book = null;
        target.tv_column_pdf = null;
        target.tv_column_d3d = null;
        target.all_cloumn = null;
        target.column_select_bottom_icon = null;
    }
}
