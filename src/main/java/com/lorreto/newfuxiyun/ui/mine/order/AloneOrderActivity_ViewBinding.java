/*
 * Connects the nine TextView fields of AloneOrderActivity to views in its layout, and clears them
 * again. Binding looks up each ID under a root view and assigns the typed view directly into the
 * activity's fields. unbind may run only once, and after it the fields are null.
 */
package com.lorreto.newfuxiyun.ui.mine.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class AloneOrderActivity_ViewBinding implements Unbinder {
  private AloneOrderActivity target;

  public AloneOrderActivity_ViewBinding(AloneOrderActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AloneOrderActivity_ViewBinding(AloneOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent or the view is not a
    // TextView.
    target.user_role = Utils.findRequiredViewAsType(source, R.id.user_role, "field 'user_role'", TextView.class);
    target.order_isLogin = Utils.findRequiredViewAsType(source, R.id.order_isLogin, "field 'order_isLogin'", TextView.class);
    target.isOrder = Utils.findRequiredViewAsType(source, R.id.isOrder, "field 'isOrder'", TextView.class);
    target.orderMonthPrice = Utils.findRequiredViewAsType(source, R.id.orderMonthPrice, "field 'orderMonthPrice'", TextView.class);
    target.orderSeasonPrice = Utils.findRequiredViewAsType(source, R.id.orderSeasonPrice, "field 'orderSeasonPrice'", TextView.class);
    target.orderYearPrice = Utils.findRequiredViewAsType(source, R.id.orderYearPrice, "field 'orderYearPrice'", TextView.class);
    target.orderMonthPriceSell = Utils.findRequiredViewAsType(source, R.id.orderMonthPriceSell, "field 'orderMonthPriceSell'", TextView.class);
    target.orderSeasonPriceSell = Utils.findRequiredViewAsType(source, R.id.orderSeasonPriceSell, "field 'orderSeasonPriceSell'", TextView.class);
    target.orderYearPriceSell = Utils.findRequiredViewAsType(source, R.id.orderYearPriceSell, "field 'orderYearPriceSell'", TextView.class);
  }

  @Override
  public void unbind() {
    AloneOrderActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_role = null;
    target.order_isLogin = null;
    target.isOrder = null;
    target.orderMonthPrice = null;
    target.orderSeasonPrice = null;
    target.orderYearPrice = null;
    target.orderMonthPriceSell = null;
    target.orderSeasonPriceSell = null;
    target.orderYearPriceSell = null;
  }
}
