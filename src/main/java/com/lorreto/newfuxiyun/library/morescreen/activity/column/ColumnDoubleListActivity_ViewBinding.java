/*
 * Binds the three TvRecyclerView2 fields of ColumnDoubleListActivity to views by id, and clears
 * them again. The one-argument constructor looks the views up in the activity window's decor view.
 * findRequiredViewAsType finds each id and casts it to TvRecyclerView2. unbind may run only once:
 * it nulls target, so a second call throws IllegalStateException.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.column;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class ColumnDoubleListActivity_ViewBinding implements Unbinder {
  private ColumnDoubleListActivity target;

  public ColumnDoubleListActivity_ViewBinding(ColumnDoubleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColumnDoubleListActivity_ViewBinding(ColumnDoubleListActivity target, View source) {
    this.target = target;

    target.millionBooksColumn = Utils.findRequiredViewAsType(source, R.id.million_books_column, "field 'millionBooksColumn'", TvRecyclerView2.class);
    target.millionBooksColumn2 = Utils.findRequiredViewAsType(source, R.id.million_books_column2, "field 'millionBooksColumn2'", TvRecyclerView2.class);
    target.millionBooksContent = Utils.findRequiredViewAsType(source, R.id.million_books_content, "field 'millionBooksContent'", TvRecyclerView2.class);
  }

  @Override
  public void unbind() {
    ColumnDoubleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the null check above.
    this.target = null;

    target.millionBooksColumn = null;
    target.millionBooksColumn2 = null;
    target.millionBooksContent = null;
  }
}
