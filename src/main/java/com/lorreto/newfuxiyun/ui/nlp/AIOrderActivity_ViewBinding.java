/*
 * Binds the five view fields of AIOrderActivity by id for ButterKnife and clears them again on
 * unbind; the one-argument constructor looks them up in the activity window's decor view.
 */
package com.lorreto.newfuxiyun.ui.nlp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class AIOrderActivity_ViewBinding implements Unbinder {
  private AIOrderActivity target;

  public AIOrderActivity_ViewBinding(AIOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AIOrderActivity_ViewBinding(AIOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and its
    // message names the field using the given description.
    target.ai_order_back_rl = Utils.findRequiredViewAsType(source, R.id.ai_order_back_rl, "field 'ai_order_back_rl'", RelativeLayout.class);
    target.ai_price_list = Utils.findRequiredViewAsType(source, R.id.ai_price_list, "field 'ai_price_list'", RecyclerView.class);
    target.ai_order_rl = Utils.findRequiredViewAsType(source, R.id.ai_order_rl, "field 'ai_order_rl'", RelativeLayout.class);
    target.ai_user_icon = Utils.findRequiredViewAsType(source, R.id.ai_user_icon, "field 'ai_user_icon'", ImageView.class);
    target.ai_order_tv = Utils.findRequiredViewAsType(source, R.id.ai_order_tv, "field 'ai_order_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AIOrderActivity target = this.target;
    // Calling unbind a second time is an error, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ai_order_back_rl = null;
    target.ai_price_list = null;
    target.ai_order_rl = null;
    target.ai_user_icon = null;
    target.ai_order_tv = null;
  }
}
