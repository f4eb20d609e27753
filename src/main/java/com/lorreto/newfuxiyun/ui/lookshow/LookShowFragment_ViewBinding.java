/*
 * Binds the fragment's grid field to the view with id lookshow_recyclerView in the given root,
 * failing at construction if it is missing or not a TvRecyclerView; unbind clears that field.
 */
package com.lorreto.newfuxiyun.ui.lookshow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class LookShowFragment_ViewBinding implements Unbinder {
  private LookShowFragment target;

  public LookShowFragment_ViewBinding(LookShowFragment target, View source) {
    this.target = target;

    target.lookshow_recyclerView = Utils.findRequiredViewAsType(source, R.id.lookshow_recyclerView, "field 'lookshow_recyclerView'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    LookShowFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookshow_recyclerView = null;
  }
}
