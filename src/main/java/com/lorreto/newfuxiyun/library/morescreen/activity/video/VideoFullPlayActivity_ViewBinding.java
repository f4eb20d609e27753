/*
 * Looks up the full-screen player view by id across the activity's layout and stores it in
 * VideoFullPlayActivity.customJzvd; unbind clears that field once and throws if called again.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.library.morescreen.activity.video.jzplayer.CustomJzvd;

public class VideoFullPlayActivity_ViewBinding implements Unbinder {
  private VideoFullPlayActivity target;

  public VideoFullPlayActivity_ViewBinding(VideoFullPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoFullPlayActivity_ViewBinding(VideoFullPlayActivity target, View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view is not a CustomJzvd.
    target.customJzvd = Utils.findRequiredViewAsType(source, R.id.customJzvd, "field 'customJzvd'", CustomJzvd.class);
  }

  @Override
  public void unbind() {
    VideoFullPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customJzvd = null;
  }
}
