/*
 * Connects BooksRelatedActivity to its layout. The constructor looks up the book list and the back
 * button under a root view, stores them in the activity's fields, and sends clicks on the button
 * to the activity's onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class BooksRelatedActivity_ViewBinding implements Unbinder {
  private BooksRelatedActivity target;

  /**
   * The back button, kept so that unbind can remove its click listener.
   */
  private View btnBackView;

  public BooksRelatedActivity_ViewBinding(BooksRelatedActivity target) {
    // With no root given, lookups search the whole window through its decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BooksRelatedActivity_ViewBinding(final BooksRelatedActivity target, View source) {
    this.target = target;

    View view;
    target.books_related = Utils.findRequiredViewAsType(source, R.id.books_related, "field 'books_related'", TvRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BooksRelatedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.books_related = null;
    target.btn_back = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
