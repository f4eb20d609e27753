/*
 * Binds LookOnlineShowDetailsActivity's fields to views in its layout and wires nine clickable
 * views to that activity's single onViewClicked, which must tell them apart by view id. Each
 * clickable view is stored both in a target field and in a private field here, so unbind can later
 * null the activity's references and detach every listener. The plain display views (a
 * TvRecyclerView, several TextViews, two ImageViews and a LinearLayout) are only looked up and
 * assigned. The binding holds the activity until unbind runs.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class LookOnlineShowDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, which marks this binding as spent.
   */
  private LookOnlineShowDetailsActivity target;

  /**
   * Each of the nine View fields from here on holds one clicked view, used solely to remove its
   * listener in unbind.
   */
  private View view7f0701b7;

  private View view7f070040;

  private View view7f070115;

  private View view7f070141;

  private View view7f070051;

  private View view7f070189;

  private View view7f070187;

  private View view7f070188;

  private View view7f07007a;

  /**
   * Uses the window's decor view as the search root, which finds the views only after
   * setContentView has run.
   */
  public LookOnlineShowDetailsActivity_ViewBinding(LookOnlineShowDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookOnlineShowDetailsActivity_ViewBinding(final LookOnlineShowDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class. The quoted text names the field in that message.
    target.art_detail_recommend = Utils.findRequiredViewAsType(source, R.id.art_detail_recommend, "field 'art_detail_recommend'", TvRecyclerView.class);
    target.content_title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", TextView.class);
    target.cultural_date = Utils.findRequiredViewAsType(source, R.id.cultural_date, "field 'cultural_date'", TextView.class);
    target.existing_museum = Utils.findRequiredViewAsType(source, R.id.existing_museum, "field 'existing_museum'", TextView.class);
    target.cultural_shape = Utils.findRequiredViewAsType(source, R.id.cultural_shape, "field 'cultural_shape'", TextView.class);
    target.cultural_style = Utils.findRequiredViewAsType(source, R.id.cultural_style, "field 'cultural_style'", TextView.class);
    // For a view that is both a field and a click target, the lookup and the cast are split.
    // findRequiredView fetches the raw view once, castView checks that it is a TextView, and the
    // same raw view receives the listener.
    view = Utils.findRequiredView(source, R.id.show_d3d, "field 'show_d3d' and method 'onViewClicked'");
    target.show_d3d = Utils.castView(view, R.id.show_d3d, "field 'show_d3d'", TextView.class);
    view7f0701b7 = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread runs the re-enable it
    // posts after the first click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as show_d3d; every click handler below forwards to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_collect, "field 'add_collect' and method 'onViewClicked'");
    target.add_collect = Utils.castView(view, R.id.add_collect, "field 'add_collect'", TextView.class);
    view7f070040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_image, "field 'last_image' and method 'onViewClicked'");
    target.last_image = Utils.castView(view, R.id.last_image, "field 'last_image'", TextView.class);
    view7f070115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_image, "field 'next_image' and method 'onViewClicked'");
    target.next_image = Utils.castView(view, R.id.next_image, "field 'next_image'", TextView.class);
    view7f070141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asset_intro, "field 'asset_intro' and method 'onViewClicked'");
    target.asset_intro = Utils.castView(view, R.id.asset_intro, "field 'asset_intro'", TextView.class);
    view7f070051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_image, "field 'relation_image' and method 'onViewClicked'");
    target.relation_image = Utils.castView(view, R.id.relation_image, "field 'relation_image'", TextView.class);
    view7f070189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.related_article, "field 'related_article' and method 'onViewClicked'");
    target.related_article = Utils.castView(view, R.id.related_article, "field 'related_article'", TextView.class);
    view7f070187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.related_books, "field 'related_books' and method 'onViewClicked'");
    target.related_books = Utils.castView(view, R.id.related_books, "field 'related_books'", TextView.class);
    view7f070188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener; only their references are assigned.
    target.qr_image = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'qr_image'", ImageView.class);
    target.quanjing_url = Utils.findRequiredViewAsType(source, R.id.quanjing_url, "field 'quanjing_url'", LinearLayout.class);
    target.content_url = Utils.findRequiredViewAsType(source, R.id.content_url, "field 'content_url'", ImageView.class);
    // btn_back is cast to Button rather than TextView, so a layout whose back view is not a Button
    // fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    view7f07007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every activity field bound above, so the activity no longer points at the views, then
   * removes each of the nine listeners and releases the stored view.
   */
  @Override
  public void unbind() {
    LookOnlineShowDetailsActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.art_detail_recommend = null;
    target.content_title = null;
    target.cultural_date = null;
    target.existing_museum = null;
    target.cultural_shape = null;
    target.cultural_style = null;
    target.show_d3d = null;
    target.add_collect = null;
    target.last_image = null;
    target.next_image = null;
    target.asset_intro = null;
    target.relation_image = null;
    target.related_article = null;
    target.related_books = null;
    target.qr_image = null;
    target.quanjing_url = null;
    target.content_url = null;
    target.btn_back = null;

    // Listeners are cleared as well as references, because each anonymous listener reaches the
    // activity through the captured target.
    view7f0701b7.setOnClickListener(null);
    view7f0701b7 = null;
    view7f070040.setOnClickListener(null);
    view7f070040 = null;
    view7f070115.setOnClickListener(null);
    view7f070115 = null;
    view7f070141.setOnClickListener(null);
    view7f070141 = null;
    view7f070051.setOnClickListener(null);
    view7f070051 = null;
    view7f070189.setOnClickListener(null);
    view7f070189 = null;
    view7f070187.setOnClickListener(null);
    view7f070187 = null;
    view7f070188.setOnClickListener(null);
    view7f070188 = null;
    view7f07007a.setOnClickListener(null);
    view7f07007a = null;
  }
}
