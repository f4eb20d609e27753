/*
 * Binds WorkInfoActivity's four TextView fields to views in its layout and sends back-button
 * clicks to onViewClicked; unbind nulls those fields and detaches the listener. When only the
 * activity is given, lookups search its decor view, so the layout must be set first.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class WorkInfoActivity_ViewBinding implements Unbinder {
  private WorkInfoActivity target;

  private View view7f07007a;

  public WorkInfoActivity_ViewBinding(WorkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkInfoActivity_ViewBinding(final WorkInfoActivity target, View source) {
    this.target = target;

    View view;
    target.work_info = Utils.findRequiredViewAsType(source, R.id.work_info, "field 'work_info'", TextView.class);
    target.work_intro = Utils.findRequiredViewAsType(source, R.id.work_intro, "field 'work_intro'", TextView.class);
    target.work_story_info = Utils.findRequiredViewAsType(source, R.id.work_story_info, "field 'work_story_info'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button gets no field. Its description string names only the method and appears in
    // the error if the id is absent.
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
    WorkInfoActivity target = this.target;
    // A binding can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_info = null;
    target.work_intro = null;
    target.work_story_info = null;
    target.tv_title = null;

    view7f07007a.setOnClickListener(null);
    view7f07007a = null;
  }
}
