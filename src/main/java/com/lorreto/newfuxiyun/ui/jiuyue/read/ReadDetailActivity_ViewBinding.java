/*
 * Connects ReadDetailActivity's ten @BindView fields and its onViewClicked method to views found
 * under a source view, the activity's decor view unless another is given. read_go, btn_back and
 * read_collection are also kept in view7f080221, view7f080099 and view7f080220 and get debouncing
 * click listeners that call onViewClicked; the other seven views get no listener. unbind reverses
 * this once, nulling fields and listeners, and a second call throws IllegalStateException.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ReadDetailActivity_ViewBinding implements Unbinder {
  private ReadDetailActivity target;

  private View view7f080221;

  private View view7f080099;

  private View view7f080220;

  public ReadDetailActivity_ViewBinding(ReadDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here, before the activity
   * can use a null field.
   */
  public ReadDetailActivity_ViewBinding(final ReadDetailActivity target, View source) {
    this.target = target;

    View view;
    target.list_book_detail_recommend = Utils.findRequiredViewAsType(source, R.id.list_book_detail_recommend, "field 'list_book_detail_recommend'", TvRecyclerView.class);
    // The same view becomes both the read_go field and the click source, and is kept in
    // view7f080221 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.read_go, "field 'read_go' and method 'onViewClicked'");
    target.read_go = Utils.castView(view, R.id.read_go, "field 'read_go'", TextView.class);
    view7f080221 = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // quick double press runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", TextView.class);
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and cast; clicks on them are not routed to the activity.
    target.read_img = Utils.findRequiredViewAsType(source, R.id.read_img, "field 'read_img'", ImageView.class);
    target.read_publisher = Utils.findRequiredViewAsType(source, R.id.read_publisher, "field 'read_publisher'", TextView.class);
    target.read_auth = Utils.findRequiredViewAsType(source, R.id.read_auth, "field 'read_auth'", TextView.class);
    target.read_name = Utils.findRequiredViewAsType(source, R.id.read_name, "field 'read_name'", TextView.class);
    target.read_intro = Utils.findRequiredViewAsType(source, R.id.read_intro, "field 'read_intro'", TextView.class);
    target.tv_book_detail_more = Utils.findRequiredViewAsType(source, R.id.tv_book_detail_more, "field 'tv_book_detail_more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read_collection, "field 'read_collection' and method 'onViewClicked'");
    target.read_collection = Utils.castView(view, R.id.read_collection, "field 'read_collection'", TextView.class);
    view7f080220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first so any repeated call hits the exception before touching the fields
    // again.
    ReadDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_book_detail_recommend = null;
    target.read_go = null;
    target.btn_back = null;
    target.read_img = null;
    target.read_publisher = null;
    target.read_auth = null;
    target.read_name = null;
    target.read_intro = null;
    target.tv_book_detail_more = null;
    target.read_collection = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    view7f080221.setOnClickListener(null);
    view7f080221 = null;
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f080220.setOnClickListener(null);
    view7f080220 = null;
  }
}
