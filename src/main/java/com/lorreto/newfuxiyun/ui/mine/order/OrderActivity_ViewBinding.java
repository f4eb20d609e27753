/*
 * Wires OrderActivity's views and click handlers by view id, and undoes the wiring in unbind. The
 * constructor assigns each of the activity's thirteen TextView fields, then attaches a debouncing
 * click listener to each of four views, all routed to onViewClicked, which branches on the view
 * id. The four clicked views are kept in fields only so unbind can detach their listeners; unbind
 * also nulls the activity fields and can succeed once per instance.
 */
package com.lorreto.newfuxiyun.ui.mine.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private OrderActivity target;

  private View btnBackView;

  private View orderMonthRlView;

  private View orderSeasonRlView;

  private View orderYearRlView;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception whose message names the given field when the id is
    // missing or the view is not a TextView.
    target.user_role = Utils.findRequiredViewAsType(source, R.id.user_role, "field 'user_role'", TextView.class);
    target.order_isLogin = Utils.findRequiredViewAsType(source, R.id.order_isLogin, "field 'order_isLogin'", TextView.class);
    target.order_records = Utils.findRequiredViewAsType(source, R.id.order_records, "field 'order_records'", TextView.class);
    target.isOrder = Utils.findRequiredViewAsType(source, R.id.isOrder, "field 'isOrder'", TextView.class);
    target.orderMonthType = Utils.findRequiredViewAsType(source, R.id.orderMonthType, "field 'orderMonthType'", TextView.class);
    target.orderMonthPrice = Utils.findRequiredViewAsType(source, R.id.orderMonthPrice, "field 'orderMonthPrice'", TextView.class);
    target.orderSeasonType = Utils.findRequiredViewAsType(source, R.id.orderSeasonType, "field 'orderSeasonType'", TextView.class);
    target.orderSeasonPrice = Utils.findRequiredViewAsType(source, R.id.orderSeasonPrice, "field 'orderSeasonPrice'", TextView.class);
    target.orderYearType = Utils.findRequiredViewAsType(source, R.id.orderYearType, "field 'orderYearType'", TextView.class);
    target.orderYearPrice = Utils.findRequiredViewAsType(source, R.id.orderYearPrice, "field 'orderYearPrice'", TextView.class);
    target.orderMonthPriceSell = Utils.findRequiredViewAsType(source, R.id.orderMonthPriceSell, "field 'orderMonthPriceSell'", TextView.class);
    target.orderSeasonPriceSell = Utils.findRequiredViewAsType(source, R.id.orderSeasonPriceSell, "field 'orderSeasonPriceSell'", TextView.class);
    target.orderYearPriceSell = Utils.findRequiredViewAsType(source, R.id.orderYearPriceSell, "field 'orderYearPriceSell'", TextView.class);
    // The same local is reused for each clickable view; the field copy keeps it reachable for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap cannot start the order flow
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_month_rl, "method 'onViewClicked'");
    orderMonthRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_season_rl, "method 'onViewClicked'");
    orderSeasonRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_year_rl, "method 'onViewClicked'");
    orderYearRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so the guard holds even
    // if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_role = null;
    target.order_isLogin = null;
    target.order_records = null;
    target.isOrder = null;
    target.orderMonthType = null;
    target.orderMonthPrice = null;
    target.orderSeasonType = null;
    target.orderSeasonPrice = null;
    target.orderYearType = null;
    target.orderYearPrice = null;
    target.orderMonthPriceSell = null;
    target.orderSeasonPriceSell = null;
    target.orderYearPriceSell = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    orderMonthRlView.setOnClickListener(null);
    orderMonthRlView = null;
    orderSeasonRlView.setOnClickListener(null);
    orderSeasonRlView = null;
    orderYearRlView.setOnClickListener(null);
    orderYearRlView = null;
  }
}
