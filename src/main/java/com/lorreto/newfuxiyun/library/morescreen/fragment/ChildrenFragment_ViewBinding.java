/*
 * Binds ChildrenFragment's list field to the tv_children_classic view found in the given root, and
 * unbind clears that field again; a second unbind throws IllegalStateException because the first
 * one drops the target reference.
 */
package com.lorreto.newfuxiyun.library.morescreen.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class ChildrenFragment_ViewBinding implements Unbinder {
  private ChildrenFragment target;

  public ChildrenFragment_ViewBinding(ChildrenFragment target, View source) {
    this.target = target;

    target.childrenClassic = Utils.findRequiredViewAsType(source, R.id.tv_children_classic, "field 'childrenClassic'", TvRecyclerView2.class);
  }

  @Override
  public void unbind() {
    ChildrenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childrenClassic = null;
  }
}
