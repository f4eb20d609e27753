/*
 * Assigns the activity's two TvRecyclerView fields by id, searching the window's decor view when
 * no source view is given, and clears them again on unbind; findRequiredViewAsType both finds each
 * id and casts it to TvRecyclerView.
 */
package com.lorreto.newfuxiyun.ui.redculture.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class RedGeneColumnActivity_ViewBinding implements Unbinder {
  private RedGeneColumnActivity target;

  public RedGeneColumnActivity_ViewBinding(RedGeneColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedGeneColumnActivity_ViewBinding(RedGeneColumnActivity target, View source) {
    this.target = target;

    target.redcunture_menu = Utils.findRequiredViewAsType(source, R.id.redcunture_menu, "field 'redcunture_menu'", TvRecyclerView.class);
    target.redcunture_menu_content = Utils.findRequiredViewAsType(source, R.id.redcunture_menu_content, "field 'redcunture_menu_content'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    RedGeneColumnActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redcunture_menu = null;
    target.redcunture_menu_content = null;
  }
}
