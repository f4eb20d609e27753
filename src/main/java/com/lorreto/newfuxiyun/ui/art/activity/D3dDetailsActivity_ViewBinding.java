/*
 * Binds D3dDetailsActivity's layout views to its fields and routes clicks on nine views to
 * target.onViewClicked. The two-argument constructor does the binding: fields that only display
 * are found and cast in one step. Clickable views are found, cast, stored in a private field and
 * given a click listener. unbind reverses this by nulling the target's fields and detaching each
 * stored view's listener, and it may be called only once.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.widget.MarqueeTextView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class D3dDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private D3dDetailsActivity target;

  /**
   * Each of these nine fields keeps one clickable view, named as it stands, so unbind can remove
   * its listener; this one holds show_d3d.
   */
  private View view7f070331;

  private View view7f07006f;

  private View view7f070044;

  private View view7f0702c1;

  private View view7f070209;

  private View view7f070270;

  private View view7f0700c7;

  private View view7f07012c;

  private View view7f0702c0;

  public D3dDetailsActivity_ViewBinding(D3dDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public D3dDetailsActivity_ViewBinding(final D3dDetailsActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, so layout and
    // field types must stay in step.
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", TvRecyclerView.class);
    // The viewPager field is bound from the d3dImgList id, not an id named after the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.d3dImgList, "field 'viewPager'", ViewPager.class);
    target.content_title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", MarqueeTextView.class);
    View view;
    // Clickable views are found first and cast separately, because the same view is needed for the
    // field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.show_d3d, "field 'show_d3d' and method 'onViewClicked'");
    target.show_d3d = Utils.castView(view, R.id.show_d3d, "field 'show_d3d'", TextView.class);
    view7f070331 = view;
    // All nine listeners forward to the single target.onViewClicked, which must tell them apart by
    // view id; the debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    target.text_collect = Utils.findRequiredViewAsType(source, R.id.text_collect, "field 'text_collect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_image, "field 'last_image' and method 'onViewClicked'");
    target.last_image = Utils.castView(view, R.id.last_image, "field 'last_image'", TextView.class);
    view7f070209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_image, "field 'next_image' and method 'onViewClicked'");
    target.next_image = Utils.castView(view, R.id.next_image, "field 'next_image'", TextView.class);
    view7f070270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.asset_intro, "field 'asset_intro' and method 'onViewClicked'");
    target.asset_intro = Utils.castView(view, R.id.asset_intro, "field 'asset_intro'", TextView.class);
    view7f07006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_image, "field 'relation_image' and method 'onViewClicked'");
    target.relation_image = Utils.castView(view, R.id.relation_image, "field 'relation_image'", TextView.class);
    view7f0702c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.related_article, "field 'related_article' and method 'onViewClicked'");
    target.related_article = Utils.castView(view, R.id.related_article, "field 'related_article'", TextView.class);
    view7f0702c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_url, "field 'content_url' and method 'onViewClicked'");
    target.content_url = Utils.castView(view, R.id.content_url, "field 'content_url'", ImageView.class);
    view7f07012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    // Here btn_back is bound as an ImageView, unlike the Button of the same id in
    // BooksRelatedActivity.
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view7f0700c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // add_collect gets a click listener but no target field, so it is reachable only through the
    // clicked view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_collect, "method 'onViewClicked'");
    view7f070044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    D3dDetailsActivity target = this.target;
    // Nulling target first makes any later call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views after unbinding.
    target.rv_image = null;
    target.viewPager = null;
    target.content_title = null;
    target.show_d3d = null;
    target.img_collect = null;
    target.text_collect = null;
    target.last_image = null;
    target.next_image = null;
    target.asset_intro = null;
    target.relation_image = null;
    target.related_article = null;
    target.content_url = null;
    target.btn_back = null;

    // Each listener captures target, so it is detached as well as the stored view reference being
    // dropped.
    view7f070331.setOnClickListener(null);
    view7f070331 = null;
    view7f07006f.setOnClickListener(null);
    view7f07006f = null;
    view7f070044.setOnClickListener(null);
    view7f070044 = null;
    view7f0702c1.setOnClickListener(null);
    view7f0702c1 = null;
    view7f070209.setOnClickListener(null);
    view7f070209 = null;
    view7f070270.setOnClickListener(null);
    view7f070270 = null;
    view7f0700c7.setOnClickListener(null);
    view7f0700c7 = null;
    view7f07012c.setOnClickListener(null);
    view7f07012c = null;
    view7f0702c0.setOnClickListener(null);
    view7f0702c0 = null;
  }
}
