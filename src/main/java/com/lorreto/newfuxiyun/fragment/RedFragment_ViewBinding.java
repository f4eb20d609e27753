/*
 * Binds the fragment's tv_red recycler from the inflated view and clears it on unbind. After
 * unbind the field is null, and a second unbind throws IllegalStateException because the target
 * reference was already dropped.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class RedFragment_ViewBinding implements Unbinder {
  private RedFragment target;

  public RedFragment_ViewBinding(RedFragment target, View source) {
    this.target = target;

    target.tv_red = Utils.findRequiredViewAsType(source, R.id.mainTvRecyclerView, "field 'tv_red'", TvRecyclerView2.class);
  }

  @Override
  public void unbind() {
    RedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_red = null;
  }
}
