/*
 * ButterKnife binding for WebActivity. The constructor looks up the back button, the web container
 * and the photo view in the given root and assigns them to the activity's fields, throwing if any
 * is missing or of the wrong type. unbind clears those fields and may be called only once.
 */
package com.lorreto.newfuxiyun.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.lorreto.newfuxiyun.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Uses the window's decor view as the root, so it has to run after the content view has been
   * set.
   */
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", LinearLayout.class);
    target.content_bigView = Utils.findRequiredViewAsType(source, R.id.content_bigView, "field 'content_bigView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.web_layout = null;
    target.content_bigView = null;
  }
}
