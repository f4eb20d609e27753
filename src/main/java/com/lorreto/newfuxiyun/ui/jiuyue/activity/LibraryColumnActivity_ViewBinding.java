/*
 * Looks up the activity's two TvRecyclerView fields by id in a view tree and assigns them, and
 * unbind clears them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws when an id is absent or has another type, naming the quoted field
 * in its message.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class LibraryColumnActivity_ViewBinding implements Unbinder {
  private LibraryColumnActivity target;

  public LibraryColumnActivity_ViewBinding(LibraryColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LibraryColumnActivity_ViewBinding(LibraryColumnActivity target, View source) {
    this.target = target;

    target.redcunture_menu = Utils.findRequiredViewAsType(source, R.id.redcunture_menu, "field 'redcunture_menu'", TvRecyclerView.class);
    target.redcunture_menu_content = Utils.findRequiredViewAsType(source, R.id.redcunture_menu_content, "field 'redcunture_menu_content'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    LibraryColumnActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redcunture_menu = null;
    target.redcunture_menu_content = null;
  }
}
