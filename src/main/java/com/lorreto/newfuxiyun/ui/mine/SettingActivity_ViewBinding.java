/*
 * ButterKnife binding for SettingActivity. The one-argument constructor searches the window's
 * decor view, and the two-argument form finds the list and the back button by id, failing if
 * either is missing or of the wrong type. unbind nulls both fields.
 */
package com.lorreto.newfuxiyun.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.trvMine = Utils.findRequiredViewAsType(source, R.id.trv_mine, "field 'trvMine'", TvRecyclerView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvMine = null;
    target.btn_back = null;
  }
}
