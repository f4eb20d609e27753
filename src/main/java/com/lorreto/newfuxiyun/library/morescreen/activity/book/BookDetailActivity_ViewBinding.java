/*
 * Binds the book detail activity's views: lookups by id fill its fields, and the back, search and
 * home buttons get click listeners. All three listeners call onViewClicked with the clicked view,
 * so the activity tells the buttons apart by that view. The binding keeps its own reference to
 * each of those buttons so unbind can remove their listeners and then clear the activity's fields.
 * The constructor must run once the layout exists, and unbind may run only once.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.book;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class BookDetailActivity_ViewBinding implements Unbinder {
  private BookDetailActivity target;

  /**
   * This field and the two below hold the three clickable buttons. They are kept only so unbind
   * can detach each listener.
   */
  private View view7f0700dd;

  private View view7f0700e0;

  private View view7f0700df;

  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn, and each view is saved to its own field
    // before the next lookup.
    View view;
    target.detail_iv_cover = Utils.findRequiredViewAsType(source, R.id.detail_iv_cover, "field 'detail_iv_cover'", ImageView.class);
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detail_title'", TextView.class);
    target.detail_author = Utils.findRequiredViewAsType(source, R.id.detail_author, "field 'detail_author'", TextView.class);
    target.bookReadRecordsText = Utils.findRequiredViewAsType(source, R.id.bookReadRecordsText, "field 'bookReadRecordsText'", TextView.class);
    target.btn_collection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btn_collection'", TextView.class);
    target.btn_read = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btn_read'", Button.class);
    target.detail_more = Utils.findRequiredViewAsType(source, R.id.detail_more, "field 'detail_more'", TextView.class);
    target.detail_content = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detail_content'", TextView.class);
    target.details_rl = Utils.findRequiredViewAsType(source, R.id.details_rl, "field 'details_rl'", RelativeLayout.class);
    target.list_book_detail_recommend = Utils.findRequiredViewAsType(source, R.id.list_book_detail_recommend, "field 'list_book_detail_recommend'", TvRecyclerView.class);
    target.book_recommend_ll = Utils.findRequiredViewAsType(source, R.id.book_recommend_ll, "field 'book_recommend_ll'", LinearLayout.class);
    // The description string names the bound method and only appears in the error thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.btn_video_back, "method 'onViewClicked'");
    view7f0700dd = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has
    // settled, so a double press does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so the anonymous listener can capture it. Through that capture, each
        // button holds a reference to the activity until unbind removes the listener.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_search, "method 'onViewClicked'");
    view7f0700e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_home, "method 'onViewClicked'");
    view7f0700df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first, and then the listeners are detached from the saved
    // buttons.
    target.detail_iv_cover = null;
    target.detail_title = null;
    target.detail_author = null;
    target.bookReadRecordsText = null;
    target.btn_collection = null;
    target.btn_read = null;
    target.detail_more = null;
    target.detail_content = null;
    target.details_rl = null;
    target.list_book_detail_recommend = null;
    target.book_recommend_ll = null;

    // Removing each listener breaks the path from the button back to the activity, and nulling the
    // field then releases the button itself.
    view7f0700dd.setOnClickListener(null);
    view7f0700dd = null;
    view7f0700e0.setOnClickListener(null);
    view7f0700e0 = null;
    view7f0700df.setOnClickListener(null);
    view7f0700df = null;
  }
}
