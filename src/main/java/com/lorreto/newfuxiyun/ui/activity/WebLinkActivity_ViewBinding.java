/*
 * Binds four views of the web link screen into fields of a WebLinkActivity, and clears them again
 * later. The constructor looks up each id under a root view and stores the view on the activity.
 * unbind nulls those same fields, so it must run once after construction; a second call throws.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class WebLinkActivity_ViewBinding implements Unbinder {
  private WebLinkActivity target;

  public WebLinkActivity_ViewBinding(WebLinkActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WebLinkActivity_ViewBinding(WebLinkActivity target, View source) {
    this.target = target;

    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", LinearLayout.class);
    target.content_bigView = Utils.findRequiredViewAsType(source, R.id.content_bigView, "field 'content_bigView'", ImageView.class);
    target.content_title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WebLinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.web_layout = null;
    target.content_bigView = null;
    target.content_title = null;
  }
}
