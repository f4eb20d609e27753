/*
 * Binds the views of a ColumnListActivity layout into the activity's fields and clears them again,
 * implementing ButterKnife's Unbinder. The constructor looks up each view by its R.id in a source
 * view and stores it in the matching target field, failing at once if any view is missing. unbind
 * may be called at most once: it drops the held activity first and then nulls every field it set,
 * so the views can be released with the layout. Binding must happen after the activity's content
 * view is set, since the lookups run against its views.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

/**
 * The activity's fields are assigned directly, so they must be non-private and in this package.
 */
public class ColumnListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as already
   * cleared.
   */
  private ColumnListActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be
   * inflated into its window.
   */
  public ColumnListActivity_ViewBinding(ColumnListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view holding the ids, for binding against a view other than the window's.
   */
  public ColumnListActivity_ViewBinding(ColumnListActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException, naming the field from its
    // description string, if the id is absent from source or the view is of another class. One
    // missing view therefore stops the whole binding, and the fields after it stay unset.
    target.column_text_tips = Utils.findRequiredViewAsType(source, R.id.column_text_tips, "field 'column_text_tips'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.fenlei_linear = Utils.findRequiredViewAsType(source, R.id.fenlei_linear, "field 'fenlei_linear'", LinearLayout.class);
    target.type_linear = Utils.findRequiredViewAsType(source, R.id.type_linear, "field 'type_linear'", LinearLayout.class);
    target.classic_cotent_layout = Utils.findRequiredViewAsType(source, R.id.classic_cotent_layout, "field 'classic_cotent_layout'", LinearLayout.class);
    // columnTvRecyclerView and column_menu are TvRecyclerView2 from the tvrecyclerview library,
    // while the five *_result lists are plain RecyclerViews.
    target.columnTvRecyclerView = Utils.findRequiredViewAsType(source, R.id.columnTvRecyclerView, "field 'columnTvRecyclerView'", TvRecyclerView2.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.rl_book = Utils.findRequiredViewAsType(source, R.id.rl_book, "field 'rl_book'", RelativeLayout.class);
    target.rl_d3d = Utils.findRequiredViewAsType(source, R.id.rl_d3d, "field 'rl_d3d'", RelativeLayout.class);
    target.rl_art = Utils.findRequiredViewAsType(source, R.id.rl_art, "field 'rl_art'", RelativeLayout.class);
    target.rl_pdf = Utils.findRequiredViewAsType(source, R.id.rl_pdf, "field 'rl_pdf'", RelativeLayout.class);
    // ll_3d pairs with rl_d3d and column_more_d3d but with column_3d_result. Field and id names
    // must match their XML spelling exactly, including all_cloumn and classic_cotent_layout.
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    target.ll_pdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'll_pdf'", LinearLayout.class);
    target.ll_3d = Utils.findRequiredViewAsType(source, R.id.ll_3d, "field 'll_3d'", LinearLayout.class);
    target.ll_art = Utils.findRequiredViewAsType(source, R.id.ll_art, "field 'll_art'", LinearLayout.class);
    target.all_cloumn = Utils.findRequiredViewAsType(source, R.id.all_cloumn, "field 'all_cloumn'", RelativeLayout.class);
    // Uses findRequiredView with no type check, so the field takes whatever View class the layout
    // declares.
    target.column_select_bottom_icon = Utils.findRequiredView(source, R.id.column_select_bottom_icon, "field 'column_select_bottom_icon'");
    target.column_menu = Utils.findRequiredViewAsType(source, R.id.column_menu, "field 'column_menu'", TvRecyclerView2.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.column_video_result = Utils.findRequiredViewAsType(source, R.id.column_video_result, "field 'column_video_result'", RecyclerView.class);
    target.column_book_result = Utils.findRequiredViewAsType(source, R.id.column_book_result, "field 'column_book_result'", RecyclerView.class);
    target.column_pdf_result = Utils.findRequiredViewAsType(source, R.id.column_pdf_result, "field 'column_pdf_result'", RecyclerView.class);
    target.column_3d_result = Utils.findRequiredViewAsType(source, R.id.column_3d_result, "field 'column_3d_result'", RecyclerView.class);
    target.column_art_result = Utils.findRequiredViewAsType(source, R.id.column_art_result, "field 'column_art_result'", RecyclerView.class);
    target.column_more_video = Utils.findRequiredViewAsType(source, R.id.column_more_video, "field 'column_more_video'", LinearLayout.class);
    target.column_more_book = Utils.findRequiredViewAsType(source, R.id.column_more_book, "field 'column_more_book'", LinearLayout.class);
    target.column_more_pdf = Utils.findRequiredViewAsType(source, R.id.column_more_pdf, "field 'column_more_pdf'", LinearLayout.class);
    target.column_more_d3d = Utils.findRequiredViewAsType(source, R.id.column_more_d3d, "field 'column_more_d3d'", LinearLayout.class);
    target.column_more_art = Utils.findRequiredViewAsType(source, R.id.column_more_art, "field 'column_more_art'", LinearLayout.class);
    // btn_back is an ImageView and btn_column_search a Button; changing either class in the layout
    // makes the binding fail.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.btn_column_search = Utils.findRequiredViewAsType(source, R.id.btn_column_search, "field 'btn_column_search'", Button.class);
    // Six TextView lookups complete the binding; any field added here needs a matching null in
    // unbind.
    target.tv_column_all = Utils.findRequiredViewAsType(source, R.id.tv_column_all, "field 'tv_column_all'", TextView.class);
    target.tv_column_video = Utils.findRequiredViewAsType(source, R.id.tv_column_video, "field 'tv_column_video'", TextView.class);
    target.tv_column_book = Utils.findRequiredViewAsType(source, R.id.tv_column_book, "field 'tv_column_book'", TextView.class);
    target.tv_column_pdf = Utils.findRequiredViewAsType(source, R.id.tv_column_pdf, "field 'tv_column_pdf'", TextView.class);
    target.tv_column_d3d = Utils.findRequiredViewAsType(source, R.id.tv_column_d3d, "field 'tv_column_d3d'", TextView.class);
    target.tv_column_art = Utils.findRequiredViewAsType(source, R.id.tv_column_art, "field 'tv_column_art'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the activity's fields are nulled.
    ColumnListActivity target = this.target;
    // A second call finds target already null and throws, so each binding instance is unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, releasing each view reference; every
    // field set in the constructor must also be nulled here.
    target.column_text_tips = null;
    target.rl_title = null;
    target.fenlei_linear = null;
    target.type_linear = null;
    target.classic_cotent_layout = null;
    target.columnTvRecyclerView = null;
    target.rl_video = null;
    target.rl_book = null;
    target.rl_d3d = null;
    target.rl_art = null;
    target.rl_pdf = null;
    target.ll_video = null;
    target.ll_book = null;
    target.ll_pdf = null;
    target.ll_3d = null;
    target.ll_art = null;
    target.all_cloumn = null;
    target.column_select_bottom_icon = null;
    target.column_menu = null;
    target.scrollView = null;
    target.column_video_result = null;
    target.column_book_result = null;
    target.column_pdf_result = null;
    target.column_3d_result = null;
    target.column_art_result = null;
    target.column_more_video = null;
    target.column_more_book = null;
    target.column_more_pdf = null;
    target.column_more_d3d = null;
    target.column_more_art = null;
    target.btn_back = null;
    target.btn_column_search = null;
    target.tv_column_all = null;
    target.tv_column_video = null;
    target.tv_column_book = null;
    target.tv_column_pdf = null;
    target.tv_column_d3d = null;
    target.tv_column_art = null;
  }
}
