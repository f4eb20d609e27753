/*
 * Binds MillionBooksFragment's four view fields to views found by resource id in the inflated
 * layout, and unbind sets them back to null so the fragment stops holding those views.
 */
package com.lorreto.newfuxiyun.library.morescreen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class MillionBooksFragment_ViewBinding implements Unbinder {
  private MillionBooksFragment target;

  public MillionBooksFragment_ViewBinding(MillionBooksFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts it; the field name is included in
    // the error raised when the view is missing.
    target.millionBooksColumn = Utils.findRequiredViewAsType(source, R.id.million_books_column, "field 'millionBooksColumn'", TvRecyclerView2.class);
    target.millionBooksColumn2 = Utils.findRequiredViewAsType(source, R.id.million_books_column2, "field 'millionBooksColumn2'", TvRecyclerView2.class);
    target.millionBooksContent = Utils.findRequiredViewAsType(source, R.id.million_books_content, "field 'millionBooksContent'", TvRecyclerView2.class);
    target.searchResultTips = Utils.findRequiredViewAsType(source, R.id.searchResult_tips, "field 'searchResultTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MillionBooksFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.millionBooksColumn = null;
    target.millionBooksColumn2 = null;
    target.millionBooksContent = null;
    target.searchResultTips = null;
  }
}
