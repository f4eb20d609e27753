/*
 * Links MetroFragment's mRecyclerView to the tv_home view inside a given root view, and clears
 * that field again on unbind.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class MetroFragment_ViewBinding implements Unbinder {
  private MetroFragment target;

  public MetroFragment_ViewBinding(MetroFragment target, View source) {
    this.target = target;

    // If no view with this id of this type exists, Butter Knife throws instead of leaving the
    // field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mRecyclerView'", TvRecyclerView2.class);
  }

  @Override
  public void unbind() {
    MetroFragment target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
