/*
 * Connects the video details screen's views to fields of VideoDetailsActivity and sends clicks on
 * six buttons to its single onViewClicked handler, which tells them apart by the clicked view. The
 * constructor looks up every view under a root view and stops with an error if any is missing.
 * unbind undoes that work. Binding and unbinding must pair one to one, because a second unbind
 * throws.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video;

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
import com.owen.tab.TvTabLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields and listeners can be cleared; null afterwards marks the
   * binding as released.
   */
  private VideoDetailsActivity target;

  /**
   * Each clickable view is kept here as well as in the activity so unbind can detach its listener;
   * back, search, home and disconnect are held only here because the activity has no field for
   * them.
   */
  private View bnCollect;

  private View bnStartPlay;

  private View btnVideoBack;

  private View btnVideoSearch;

  private View btnVideoHome;

  private View btnVideoDisconnect;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so a layout mismatch shows up at startup rather than
    // as a later null.
    target.video_cover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'video_cover'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.video_details_rl = Utils.findRequiredViewAsType(source, R.id.video_details_rl, "field 'video_details_rl'", RelativeLayout.class);
    target.tvVideoDetails = Utils.findRequiredViewAsType(source, R.id.tv_video_details, "field 'tvVideoDetails'", TextView.class);
    target.tvVideodetailMore = Utils.findRequiredViewAsType(source, R.id.tv_videodetail_more, "field 'tvVideodetailMore'", TextView.class);
    target.playRecordsText = Utils.findRequiredViewAsType(source, R.id.playRecordsText, "field 'playRecordsText'", TextView.class);
    // Lookup and cast are split because the same view also gets a click listener; the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.bn_collect, "field 'bnCollect' and method 'onViewClicked'");
    target.bnCollect = Utils.castView(view, R.id.bn_collect, "field 'bnCollect'", Button.class);
    bnCollect = view;
    // The debouncing listener collapses rapid repeat clicks, so one press reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_episode, "field 'rvEpisode'", TvRecyclerView2.class);
    view = Utils.findRequiredView(source, R.id.bn_start_play, "field 'bnStartPlay' and method 'onViewClicked'");
    target.bnStartPlay = Utils.castView(view, R.id.bn_start_play, "field 'bnStartPlay'", Button.class);
    bnStartPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TvTabLayout.class);
    target.video_recommend_ll = Utils.findRequiredViewAsType(source, R.id.video_recommend_ll, "field 'video_recommend_ll'", LinearLayout.class);
    target.video_details_recommend = Utils.findRequiredViewAsType(source, R.id.video_details_recommend, "field 'video_details_recommend'", TvRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_video_back, "method 'onViewClicked'");
    btnVideoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_search, "method 'onViewClicked'");
    btnVideoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_home, "method 'onViewClicked'");
    btnVideoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_disconnect, "method 'onViewClicked'");
    btnVideoDisconnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // A second unbind fails here because the first call cleared target; the local copy lets the
    // fields be nulled after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view tree can be
    // collected after the screen goes away.
    target.video_cover = null;
    target.tvVideoTitle = null;
    target.video_details_rl = null;
    target.tvVideoDetails = null;
    target.tvVideodetailMore = null;
    target.playRecordsText = null;
    target.bnCollect = null;
    target.rvEpisode = null;
    target.bnStartPlay = null;
    target.tabLayout = null;
    target.video_recommend_ll = null;
    target.video_details_recommend = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // anonymous listeners capture.
    bnCollect.setOnClickListener(null);
    bnCollect = null;
    bnStartPlay.setOnClickListener(null);
    bnStartPlay = null;
    btnVideoBack.setOnClickListener(null);
    btnVideoBack = null;
    btnVideoSearch.setOnClickListener(null);
    btnVideoSearch = null;
    btnVideoHome.setOnClickListener(null);
    btnVideoHome = null;
    btnVideoDisconnect.setOnClickListener(null);
    btnVideoDisconnect = null;
  }
}
