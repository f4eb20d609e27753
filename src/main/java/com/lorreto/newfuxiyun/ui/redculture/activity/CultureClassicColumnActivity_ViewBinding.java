/*
 * Butter Knife binding that fills the activity's two TvRecyclerView fields from its view tree and
 * clears them again on unbind.
 */
package com.lorreto.newfuxiyun.ui.redculture.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class CultureClassicColumnActivity_ViewBinding implements Unbinder {
  private CultureClassicColumnActivity target;

  public CultureClassicColumnActivity_ViewBinding(CultureClassicColumnActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public CultureClassicColumnActivity_ViewBinding(CultureClassicColumnActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TvRecyclerView, naming the field in the message.
    target.redcunture_menu = Utils.findRequiredViewAsType(source, R.id.redcunture_menu, "field 'redcunture_menu'", TvRecyclerView.class);
    target.redcunture_menu_content = Utils.findRequiredViewAsType(source, R.id.redcunture_menu_content, "field 'redcunture_menu_content'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    CultureClassicColumnActivity target = this.target;
    // A second unbind throws, since the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redcunture_menu = null;
    target.redcunture_menu_content = null;
  }
}
