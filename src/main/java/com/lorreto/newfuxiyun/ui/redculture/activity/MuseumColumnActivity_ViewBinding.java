/*
 * Butter Knife binding that assigns the activity's two TvRecyclerView fields from its views and
 * nulls them on unbind.
 */
package com.lorreto.newfuxiyun.ui.redculture.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class MuseumColumnActivity_ViewBinding implements Unbinder {
  private MuseumColumnActivity target;

  public MuseumColumnActivity_ViewBinding(MuseumColumnActivity target) {
    // Binds against the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MuseumColumnActivity_ViewBinding(MuseumColumnActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the layout or the view is not a
    // TvRecyclerView.
    target.redcunture_menu = Utils.findRequiredViewAsType(source, R.id.redcunture_menu, "field 'redcunture_menu'", TvRecyclerView.class);
    target.redcunture_menu_content = Utils.findRequiredViewAsType(source, R.id.redcunture_menu_content, "field 'redcunture_menu_content'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    MuseumColumnActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redcunture_menu = null;
    target.redcunture_menu_content = null;
  }
}
