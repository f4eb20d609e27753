/*
 * Binds the views of a VideoDetailsActivity layout to the activity's fields, and routes clicks on
 * the back, collect and full-screen buttons to its single onViewClicked handler. The constructor
 * looks up each view by id under a root view and fails if a view is absent or of the wrong type.
 * It keeps the three clickable views so that unbind can detach their listeners later. unbind must
 * run only once after binding: it nulls the activity's view fields and listeners, and a second
 * call throws.
 */
package com.lorreto.newfuxiyun.ui.education;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.ui.education.jzplayer.CustomJzvd;
import com.owen.tab.TvTabLayout;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private VideoDetailsActivity target;

  /**
   * The clickable views are held only so that unbind can clear their listeners.
   */
  private View view7f08007b;

  private View view7f08007c;

  private View view7f08007f;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks that the view is a
    // Button; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bn_back, "field 'bn_back' and method 'onViewClicked'");
    target.bn_back = Utils.castView(view, R.id.bn_back, "field 'bn_back'", Button.class);
    view7f08007b = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All three buttons
    // share onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customJzvd = Utils.findRequiredViewAsType(source, R.id.customJzvd, "field 'customJzvd'", CustomJzvd.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoDetails = Utils.findRequiredViewAsType(source, R.id.tv_video_details, "field 'tvVideoDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bn_collect, "field 'bnCollect' and method 'onViewClicked'");
    target.bnCollect = Utils.castView(view, R.id.bn_collect, "field 'bnCollect'", Button.class);
    view7f08007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_episode, "field 'rvEpisode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bn_full_screen, "field 'bnFullScreen' and method 'onViewClicked'");
    target.bnFullScreen = Utils.castView(view, R.id.bn_full_screen, "field 'bnFullScreen'", Button.class);
    view7f08007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TvTabLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bn_back = null;
    target.customJzvd = null;
    target.tvVideoTitle = null;
    target.tvVideoDetails = null;
    target.bnCollect = null;
    target.rvEpisode = null;
    target.bnFullScreen = null;
    target.tabLayout = null;

    // Listeners are cleared before the references are dropped, so the buttons stop holding the
    // anonymous listeners, which capture the activity.
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
  }
}
