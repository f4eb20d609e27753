/*
 * Connects HomeFragment to its TvRecyclerView2 by id, and releases it on unbind.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws, naming field tv_home, if mainTvRecyclerView is absent or is another type.
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.mainTvRecyclerView, "field 'tv_home'", TvRecyclerView2.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view reference once unbind has run.
    target.tv_home = null;
  }
}
