/*
 * Assigns UserCenterAcivity's list and two buttons from views found by id under a root view, and
 * unbind clears them again. A missing id or a wrong view type makes the lookup throw.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class UserCenterAcivity_ViewBinding implements Unbinder {
  private UserCenterAcivity target;

  public UserCenterAcivity_ViewBinding(UserCenterAcivity target) {
    // Roots the lookup at the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterAcivity_ViewBinding(UserCenterAcivity target, View source) {
    this.target = target;

    target.trvUserCenter = Utils.findRequiredViewAsType(source, R.id.trv_userCenter, "field 'trvUserCenter'", TvRecyclerView.class);
    target.btn_user_welfare = Utils.findRequiredViewAsType(source, R.id.btn_user_welfare, "field 'btn_user_welfare'", Button.class);
    target.btn_user_back = Utils.findRequiredViewAsType(source, R.id.btn_user_back, "field 'btn_user_back'", Button.class);
  }

  @Override
  public void unbind() {
    UserCenterAcivity target = this.target;
    // A second unbind throws rather than acting on a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvUserCenter = null;
    target.btn_user_welfare = null;
    target.btn_user_back = null;
  }
}
