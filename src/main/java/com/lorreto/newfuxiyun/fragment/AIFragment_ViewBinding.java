/*
 * Connects AIFragment's three TextView fields to views in the inflated layout and later clears
 * them. The constructor looks up each view by id and type and fails if one is missing. unbind
 * nulls the fields and its own target reference, so a second unbind throws IllegalStateException.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class AIFragment_ViewBinding implements Unbinder {
  private AIFragment target;

  public AIFragment_ViewBinding(AIFragment target, View source) {
    this.target = target;

    target.aiOrder = Utils.findRequiredViewAsType(source, R.id.ai_order, "field 'aiOrder'", TextView.class);
    target.aiTryUser = Utils.findRequiredViewAsType(source, R.id.ai_try_user, "field 'aiTryUser'", TextView.class);
    target.aiOnlineKf = Utils.findRequiredViewAsType(source, R.id.ai_online_kf, "field 'aiOnlineKf'", TextView.class);
  }

  @Override
  public void unbind() {
    AIFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aiOrder = null;
    target.aiTryUser = null;
    target.aiOnlineKf = null;
  }
}
