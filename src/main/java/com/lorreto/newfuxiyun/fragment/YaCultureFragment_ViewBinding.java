/*
 * Binds the fragment's list view: the constructor finds mainTvRecyclerView in the given view and
 * sets tv_ya_culture, and unbind clears it once, so late callbacks then see null.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class YaCultureFragment_ViewBinding implements Unbinder {
  private YaCultureFragment target;

  public YaCultureFragment_ViewBinding(YaCultureFragment target, View source) {
    this.target = target;

    target.tv_ya_culture = Utils.findRequiredViewAsType(source, R.id.mainTvRecyclerView, "field 'tv_ya_culture'", TvRecyclerView2.class);
  }

  @Override
  public void unbind() {
    YaCultureFragment target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ya_culture = null;
  }
}
