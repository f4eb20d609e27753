/*
 * Connects CulturalStoryActivity to its layout: the constructor stores the cultural_story text
 * view in the activity and routes back-button clicks to onViewClicked through a debouncing
 * listener. unbind clears both and throws if the binding was already cleared.
 */
package com.lorreto.newfuxiyun.ui.online.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class CulturalStoryActivity_ViewBinding implements Unbinder {
  private CulturalStoryActivity target;

  private View btnBackView;

  public CulturalStoryActivity_ViewBinding(CulturalStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CulturalStoryActivity_ViewBinding(final CulturalStoryActivity target, View source) {
    this.target = target;

    View view;
    target.cultural_story = Utils.findRequiredViewAsType(source, R.id.cultural_story, "field 'cultural_story'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked receives the back button itself.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CulturalStoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the field is null, so the activity must not read cultural_story past that
    // point.
    target.cultural_story = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
