/*
 * Looks up every view that SearchActivity reads from its layout by resource id and stores each one
 * in the matching field of that activity, then clears all of those fields again in unbind. The
 * one-argument constructor delegates to the two-argument one, passing the activity window's decor
 * view as the root to search, so the activity's layout must already be set before construction.
 * Binding and clearing work as a pair: after unbind the instance holds no target, and a second
 * unbind is rejected.
 */
package com.lorreto.newfuxiyun.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SearchActivity target;

  /**
   * Searches the whole window content, so call this only after the activity's content view is set;
   * otherwise the required lookups below find nothing and throw.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the source tree for the id. Butter Knife's required lookups throw if the
   * id is absent or the view has the wrong type, and the quoted field name is used in that
   * exception's message. A missing view stops construction at the first failing field, leaving the
   * fields bound before it already assigned.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Fields are bound one at a time in this fixed order. Adding a field means adding a lookup
    // here and a matching null assignment in unbind.
    target.history_linear = Utils.findRequiredViewAsType(source, R.id.history_linear, "field 'history_linear'", LinearLayout.class);
    target.search_record_ll = Utils.findRequiredViewAsType(source, R.id.search_record_ll, "field 'search_record_ll'", LinearLayout.class);
    target.no_search_result = Utils.findRequiredViewAsType(source, R.id.no_search_result, "field 'no_search_result'", LinearLayout.class);
    target.scroll_search_result = Utils.findRequiredViewAsType(source, R.id.scroll_search_result, "field 'scroll_search_result'", ScrollView.class);
    target.search_cotent_layout = Utils.findRequiredViewAsType(source, R.id.search_cotent_layout, "field 'search_cotent_layout'", LinearLayout.class);
    // The content grid is a TvRecyclerView, while the two lists bound further down use
    // TvRecyclerView2. The class passed here must match the view type declared in the layout, or
    // the type check fails.
    target.searchTvRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchTvRecyclerView, "field 'searchTvRecyclerView'", TvRecyclerView.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    target.ll_pdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'll_pdf'", LinearLayout.class);
    target.ll_3d = Utils.findRequiredViewAsType(source, R.id.ll_3d, "field 'll_3d'", LinearLayout.class);
    target.ll_art = Utils.findRequiredViewAsType(source, R.id.ll_art, "field 'll_art'", LinearLayout.class);
    target.search_more_video = Utils.findRequiredViewAsType(source, R.id.search_more_video, "field 'search_more_video'", LinearLayout.class);
    target.search_more_book = Utils.findRequiredViewAsType(source, R.id.search_more_book, "field 'search_more_book'", LinearLayout.class);
    target.search_more_pdf = Utils.findRequiredViewAsType(source, R.id.search_more_pdf, "field 'search_more_pdf'", LinearLayout.class);
    target.search_more_d3d = Utils.findRequiredViewAsType(source, R.id.search_more_d3d, "field 'search_more_d3d'", LinearLayout.class);
    target.search_more_art = Utils.findRequiredViewAsType(source, R.id.search_more_art, "field 'search_more_art'", LinearLayout.class);
    target.more_video_rl = Utils.findRequiredViewAsType(source, R.id.more_video_rl, "field 'more_video_rl'", RelativeLayout.class);
    target.more_book_rl = Utils.findRequiredViewAsType(source, R.id.more_book_rl, "field 'more_book_rl'", RelativeLayout.class);
    target.more_pdf_rl = Utils.findRequiredViewAsType(source, R.id.more_pdf_rl, "field 'more_pdf_rl'", RelativeLayout.class);
    target.more_3d_rl = Utils.findRequiredViewAsType(source, R.id.more_3d_rl, "field 'more_3d_rl'", RelativeLayout.class);
    target.more_art_rl = Utils.findRequiredViewAsType(source, R.id.more_art_rl, "field 'more_art_rl'", RelativeLayout.class);
    target.searchRecords = Utils.findRequiredViewAsType(source, R.id.searchRecords, "field 'searchRecords'", TvRecyclerView2.class);
    target.searchRecomm = Utils.findRequiredViewAsType(source, R.id.searchRecomm, "field 'searchRecomm'", TvRecyclerView2.class);
    // The five per-category result lists are bound as plain RecyclerView, so any RecyclerView
    // subclass in the layout is accepted for these ids.
    target.search_video_result = Utils.findRequiredViewAsType(source, R.id.search_video_result, "field 'search_video_result'", RecyclerView.class);
    target.search_book_result = Utils.findRequiredViewAsType(source, R.id.search_book_result, "field 'search_book_result'", RecyclerView.class);
    target.search_pdf_result = Utils.findRequiredViewAsType(source, R.id.search_pdf_result, "field 'search_pdf_result'", RecyclerView.class);
    target.search_3d_result = Utils.findRequiredViewAsType(source, R.id.search_3d_result, "field 'search_3d_result'", RecyclerView.class);
    target.search_art_result = Utils.findRequiredViewAsType(source, R.id.search_art_result, "field 'search_art_result'", RecyclerView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    // Query input field, typed as EditText so the activity can read and set its text without
    // casting.
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.tv_search_all = Utils.findRequiredViewAsType(source, R.id.tv_search_all, "field 'tv_search_all'", TextView.class);
    target.tv_search_video = Utils.findRequiredViewAsType(source, R.id.tv_search_video, "field 'tv_search_video'", TextView.class);
    target.tv_search_book = Utils.findRequiredViewAsType(source, R.id.tv_search_book, "field 'tv_search_book'", TextView.class);
    target.tv_search_pdf = Utils.findRequiredViewAsType(source, R.id.tv_search_pdf, "field 'tv_search_pdf'", TextView.class);
    target.tv_search_d3d = Utils.findRequiredViewAsType(source, R.id.tv_search_d3d, "field 'tv_search_d3d'", TextView.class);
    target.tv_search_art = Utils.findRequiredViewAsType(source, R.id.tv_search_art, "field 'tv_search_art'", TextView.class);
    target.clean_search_record = Utils.findRequiredViewAsType(source, R.id.clean_search_record, "field 'clean_search_record'", TextView.class);
    // These two use findRequiredView, which only checks that the id exists and applies no type
    // check, so any view class is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  /**
   * Clears every field set by the constructor so the activity no longer references its views. The
   * target field also serves as the still-bound flag.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance's reference is dropped before the fields are cleared, so the check above fails
    // on any later call, while the local copy is still used below.
    this.target = null;

    // Each assignment mirrors one lookup in the constructor, in the same order. A field left out
    // here would keep its view reachable from the activity after unbind.
    target.history_linear = null;
    target.search_record_ll = null;
    target.no_search_result = null;
    target.scroll_search_result = null;
    target.search_cotent_layout = null;
    target.searchTvRecyclerView = null;
    target.ll_video = null;
    target.ll_book = null;
    target.ll_pdf = null;
    target.ll_3d = null;
    target.ll_art = null;
    target.search_more_video = null;
    target.search_more_book = null;
    target.search_more_pdf = null;
    target.search_more_d3d = null;
    target.search_more_art = null;
    target.more_video_rl = null;
    target.more_book_rl = null;
    target.more_pdf_rl = null;
    target.more_3d_rl = null;
    target.more_art_rl = null;
    target.searchRecords = null;
    target.searchRecomm = null;
    target.search_video_result = null;
    target.search_book_result = null;
    target.search_pdf_result = null;
    target.search_3d_result = null;
    target.search_art_result = null;
    target.btn_back = null;
    target.btn_search = null;
    target.search_edit = null;
    target.tv_search_all = null;
    target.tv_search_video = null;
    target.tv_search_book = null;
    target.tv_search_pdf = null;
    target.tv_search_d3d = null;
    target.tv_search_art = null;
    target.clean_search_record = null;
    target.view1 = null;
    target.view2 = null;
  }
}
