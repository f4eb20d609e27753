/*
 * Binds the fragment's tv_red field to the view with id tv_home, and clears that field again on
 * unbind.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_red'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_red = null;
  }
}
