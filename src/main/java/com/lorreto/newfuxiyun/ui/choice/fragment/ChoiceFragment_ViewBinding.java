/*
 * Links ChoiceFragment's recycler view field to the choice_recyclerView view in the inflated
 * layout and clears that field on unbind. Because the target reference is set to null on the first
 * unbind, a second unbind throws IllegalStateException.
 */
package com.lorreto.newfuxiyun.ui.choice.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ChoiceFragment_ViewBinding implements Unbinder {
  private ChoiceFragment target;

  public ChoiceFragment_ViewBinding(ChoiceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choice_recyclerView, "field 'mRecyclerView'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
