/*
 * Connects CulturalInfoActivity to its layout: the constructor stores the two text views in the
 * activity and finds the back button only to route its clicks to onViewClicked through a
 * debouncing listener. unbind clears the fields and the listener, and throws if run twice.
 */
package com.lorreto.newfuxiyun.ui.online.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class CulturalInfoActivity_ViewBinding implements Unbinder {
  private CulturalInfoActivity target;

  private View btnBackView;

  /**
   * Looks views up in the window's decor view, so the activity's content must be set before this
   * runs.
   */
  public CulturalInfoActivity_ViewBinding(CulturalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CulturalInfoActivity_ViewBinding(final CulturalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.cultural_info = Utils.findRequiredViewAsType(source, R.id.cultural_info, "field 'cultural_info'", TextView.class);
    target.cultural_intro = Utils.findRequiredViewAsType(source, R.id.cultural_intro, "field 'cultural_intro'", TextView.class);
    // The back button has no activity field, so only this binding holds it, and unbind uses that
    // hold to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cultural_info = null;
    target.cultural_intro = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
