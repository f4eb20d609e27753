/*
 * Binds the TvRecyclerView with id welcome_ui into WelcomeActivity's welcome_ui field and fails if
 * the view is missing. The lookup uses the window's decor view unless another root is given.
 * unbind clears the field and throws IllegalStateException on a second call.
 */
package com.lorreto.newfuxiyun.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.welcome_ui = Utils.findRequiredViewAsType(source, R.id.welcome_ui, "field 'welcome_ui'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome_ui = null;
  }
}
