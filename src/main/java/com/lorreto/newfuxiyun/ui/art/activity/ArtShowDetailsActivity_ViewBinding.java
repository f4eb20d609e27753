/*
 * Binds an ArtShowDetailsActivity's layout views to the activity's fields, sends clicks on nine of
 * them to its single onViewClicked handler, and undoes all of this in unbind. The constructor
 * looks up each view by resource id under a source view and assigns it to the matching field on
 * the target. For each clickable view it also keeps a private reference, so that unbind can detach
 * that view's listener later. unbind is meant to run once, after construction: it nulls the
 * target's fields, removes the listeners and drops its own references.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.widget.MarqueeTextView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ArtShowDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ArtShowDetailsActivity target;

  /**
   * This field and the other view fields below hold a clickable view found in the constructor, so
   * unbind can clear its listener. They are non-null only between construction and unbind.
   */
  private View showD3dView;

  private View addCollectView;

  private View lastImageView;

  private View nextImageView;

  private View assetIntroView;

  private View relationImageView;

  private View relatedArticleView;

  private View contentUrlView;

  private View btnBackView;

  public ArtShowDetailsActivity_ViewBinding(ArtShowDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must be found in the activity's
    // current content. Call it only after the layout has been set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ArtShowDetailsActivity_ViewBinding(final ArtShowDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class. The quoted string names the field in that error.
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", TvRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.artImgList, "field 'viewPager'", ViewPager.class);
    target.content_title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", MarqueeTextView.class);
    // A clickable view is first found as a plain View so that the same reference can take the
    // listener and be stored, then it is cast for the typed field. The description names both the
    // field and the method for errors.
    view = Utils.findRequiredView(source, R.id.show_d3d, "field 'show_d3d' and method 'onViewClicked'");
    target.show_d3d = Utils.castView(view, R.id.show_d3d, "field 'show_d3d'", TextView.class);
    showD3dView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // dispatched, so a rapid double press reaches onViewClicked once. All nine views share that
    // handler, so it must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_collect, "field 'add_collect' and method 'onViewClicked'");
    target.add_collect = Utils.castView(view, R.id.add_collect, "field 'add_collect'", LinearLayout.class);
    addCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // img_collect and text_collect are bound without listeners, so they are not among the views
    // whose listeners unbind removes.
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    target.text_collect = Utils.findRequiredViewAsType(source, R.id.text_collect, "field 'text_collect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_image, "field 'last_image' and method 'onViewClicked'");
    target.last_image = Utils.castView(view, R.id.last_image, "field 'last_image'", TextView.class);
    lastImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_image, "field 'next_image' and method 'onViewClicked'");
    target.next_image = Utils.castView(view, R.id.next_image, "field 'next_image'", TextView.class);
    nextImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.asset_intro, "field 'asset_intro' and method 'onViewClicked'");
    target.asset_intro = Utils.castView(view, R.id.asset_intro, "field 'asset_intro'", TextView.class);
    assetIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_image, "field 'relation_image' and method 'onViewClicked'");
    target.relation_image = Utils.castView(view, R.id.relation_image, "field 'relation_image'", TextView.class);
    relationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.related_article, "field 'related_article' and method 'onViewClicked'");
    target.related_article = Utils.castView(view, R.id.related_article, "field 'related_article'", TextView.class);
    relatedArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_url, "field 'content_url' and method 'onViewClicked'");
    target.content_url = Utils.castView(view, R.id.content_url, "field 'content_url'", ImageView.class);
    contentUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field. The method can then keep clearing the
    // activity's fields, while a repeated call sees null and throws.
    ArtShowDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_image = null;
    target.viewPager = null;
    target.content_title = null;
    target.show_d3d = null;
    target.add_collect = null;
    target.img_collect = null;
    target.text_collect = null;
    target.last_image = null;
    target.next_image = null;
    target.asset_intro = null;
    target.relation_image = null;
    target.related_article = null;
    target.content_url = null;
    target.btn_back = null;

    // Removing each listener drops the anonymous listener's hold on the activity, and nulling the
    // stored view stops this binding from keeping the view tree alive.
    showD3dView.setOnClickListener(null);
    showD3dView = null;
    addCollectView.setOnClickListener(null);
    addCollectView = null;
    lastImageView.setOnClickListener(null);
    lastImageView = null;
    nextImageView.setOnClickListener(null);
    nextImageView = null;
    assetIntroView.setOnClickListener(null);
    assetIntroView = null;
    relationImageView.setOnClickListener(null);
    relationImageView = null;
    relatedArticleView.setOnClickListener(null);
    relatedArticleView = null;
    contentUrlView.setOnClickListener(null);
    contentUrlView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
