/*
 * Assigns OrderRecordsActivity's four view fields from views found by id under a root view, and
 * unbind nulls them again. Each lookup throws if the id is missing or the view has another type,
 * so the layout must contain all four.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class OrderRecordsActivity_ViewBinding implements Unbinder {
  private OrderRecordsActivity target;

  public OrderRecordsActivity_ViewBinding(OrderRecordsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRecordsActivity_ViewBinding(OrderRecordsActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
    target.order_records_list_ll = Utils.findRequiredViewAsType(source, R.id.order_records_list_ll, "field 'order_records_list_ll'", LinearLayout.class);
    target.orderRecordsList = Utils.findRequiredViewAsType(source, R.id.order_records_list, "field 'orderRecordsList'", TvRecyclerView.class);
    target.orderRecords_tips = Utils.findRequiredViewAsType(source, R.id.orderRecords_tips, "field 'orderRecords_tips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderRecordsActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.order_records_list_ll = null;
    target.orderRecordsList = null;
    target.orderRecords_tips = null;
  }
}
