/*
 * Connects CulturalStoryActivity to its layout. The constructor finds three views by id, stores
 * them in the activity's fields and sends back-button clicks to onViewClicked, and unbind undoes
 * all of this. The one-argument constructor searches the window's decor view, so it must run after
 * the content view is set.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class CulturalStoryActivity_ViewBinding implements Unbinder {
  private CulturalStoryActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view7f07007a;

  public CulturalStoryActivity_ViewBinding(CulturalStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CulturalStoryActivity_ViewBinding(final CulturalStoryActivity target, View source) {
    this.target = target;

    View view;
    target.webview_ll = Utils.findRequiredViewAsType(source, R.id.webview_ll, "field 'webview_ll'", RelativeLayout.class);
    target.cultural_story = Utils.findRequiredViewAsType(source, R.id.cultural_story, "field 'cultural_story'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f07007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalStoryActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_ll = null;
    target.cultural_story = null;
    target.tv_title = null;

    view7f07007a.setOnClickListener(null);
    view7f07007a = null;
  }
}
