/*
 * Connects VideoDetailsActivity fields to the views in its layout and routes clicks on five of
 * those views to the activity's onViewClicked. The constructor looks up each id under a root view,
 * casts the view to the field's type and stores it in the activity. The views that have listeners
 * are also kept in this object, so unbind can detach them. unbind nulls every field and listener,
 * and a second call throws.
 */
package com.lorreto.newfuxiyun.ui.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private VideoDetailsActivity target;

  /**
   * Keeps the back button view so unbind can remove its listener even after the activity's field
   * is nulled.
   */
  private View view7f0700c7;

  /**
   * Holds the view for the video details text, whose click listener unbind clears.
   */
  private View view7f0703cf;

  private View view7f0700af;

  private View view7f0700b1;

  private View view7f0700b2;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // Uses the activity window's decor view as the root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string goes into that
    // error message; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view7f0700c7 = view;
    // Clicks are debounced before doClick runs, and all five clickable views call the same
    // onViewClicked, which has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are looked up and cast in one step.
    target.video_ScrollView = Utils.findRequiredViewAsType(source, R.id.video_ScrollView, "field 'video_ScrollView'", ScrollView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_details, "field 'tvVideoDetails' and method 'onViewClicked'");
    target.tvVideoDetails = Utils.castView(view, R.id.tv_video_details, "field 'tvVideoDetails'", TextView.class);
    view7f0703cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_collect, "field 'bnCollect' and method 'onViewClicked'");
    target.bnCollect = Utils.castView(view, R.id.bn_collect, "field 'bnCollect'", Button.class);
    view7f0700af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvTags must be a TvRecyclerView2 in the layout, while rvEpisode and rvRecommend only need to
    // be RecyclerView; a mismatch makes the cast throw.
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", TvRecyclerView2.class);
    target.rvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_episode, "field 'rvEpisode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bn_full_screen, "field 'bnFullScreen' and method 'onViewClicked'");
    target.bnFullScreen = Utils.castView(view, R.id.bn_full_screen, "field 'bnFullScreen'", Button.class);
    view7f0700b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // select_chapter is bound without a listener, unlike the other buttons.
    target.select_chapter = Utils.findRequiredViewAsType(source, R.id.select_chapter, "field 'select_chapter'", Button.class);
    view = Utils.findRequiredView(source, R.id.bn_order, "field 'bn_order' and method 'onViewClicked'");
    target.bn_order = Utils.castView(view, R.id.bn_order, "field 'bn_order'", Button.class);
    view7f0700b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recommend_ll = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommend_ll'", LinearLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the clearing steps after the field itself is
    // nulled.
    VideoDetailsActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must not use them.
    target.btn_back = null;
    target.video_ScrollView = null;
    target.tvVideoTitle = null;
    target.tvVideoDetails = null;
    target.bnCollect = null;
    target.rvTags = null;
    target.rvEpisode = null;
    target.bnFullScreen = null;
    target.select_chapter = null;
    target.bn_order = null;
    target.recommend_ll = null;
    target.rvRecommend = null;

    // Each listener holds a reference to the activity, so removing the listeners drops those
    // references along with the kept views.
    view7f0700c7.setOnClickListener(null);
    view7f0700c7 = null;
    view7f0703cf.setOnClickListener(null);
    view7f0703cf = null;
    view7f0700af.setOnClickListener(null);
    view7f0700af = null;
    view7f0700b1.setOnClickListener(null);
    view7f0700b1 = null;
    view7f0700b2.setOnClickListener(null);
    view7f0700b2 = null;
  }
}
