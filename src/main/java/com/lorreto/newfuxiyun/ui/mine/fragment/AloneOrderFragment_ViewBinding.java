/*
 * Binds AloneOrderFragment's list and tip text views from the given root and clears them in
 * unbind; both ids are required, so a layout missing either makes the constructor throw.
 */
package com.lorreto.newfuxiyun.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class AloneOrderFragment_ViewBinding implements Unbinder {
  private AloneOrderFragment target;

  public AloneOrderFragment_ViewBinding(AloneOrderFragment target, View source) {
    this.target = target;

    target.vLayout_list = Utils.findRequiredViewAsType(source, R.id.pay_vLayout_list, "field 'vLayout_list'", TvRecyclerView.class);
    target.order_records_tips = Utils.findRequiredViewAsType(source, R.id.order_records_tips, "field 'order_records_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    AloneOrderFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLayout_list = null;
    target.order_records_tips = null;
  }
}
