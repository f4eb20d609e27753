/*
 * ButterKnife binding for WebImageActivity. It assigns the web container and the photo view from a
 * root view, throwing if either is missing or of the wrong type, and clears them again in unbind.
 */
package com.lorreto.newfuxiyun.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.lorreto.newfuxiyun.R;

public class WebImageActivity_ViewBinding implements Unbinder {
  private WebImageActivity target;

  public WebImageActivity_ViewBinding(WebImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebImageActivity_ViewBinding(WebImageActivity target, View source) {
    this.target = target;

    target.web_image_layout = Utils.findRequiredViewAsType(source, R.id.web_image_layout, "field 'web_image_layout'", LinearLayout.class);
    target.image_bg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'image_bg'", PhotoView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    WebImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_image_layout = null;
    target.image_bg = null;
  }
}
