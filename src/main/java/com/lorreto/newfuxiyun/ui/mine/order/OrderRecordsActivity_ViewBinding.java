/*
 * Connects OrderRecordsActivity's fields to its layout: the constructors find the list, the back
 * button and five header labels in a source view and assign them, and unbind sets them back to
 * null. The one-argument constructor uses the window's decor view as the source, so it must run
 * after the activity's content view has been set.
 */
package com.lorreto.newfuxiyun.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class OrderRecordsActivity_ViewBinding implements Unbinder {
  private OrderRecordsActivity target;

  public OrderRecordsActivity_ViewBinding(OrderRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRecordsActivity_ViewBinding(OrderRecordsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // so the layout must contain all seven ids.
    target.order_records_list = Utils.findRequiredViewAsType(source, R.id.order_records_list, "field 'order_records_list'", TvRecyclerView2.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.item_order_browing = Utils.findRequiredViewAsType(source, R.id.item_order_browing, "field 'item_order_browing'", TextView.class);
    target.item_order_name = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'item_order_name'", TextView.class);
    target.item_order_type = Utils.findRequiredViewAsType(source, R.id.item_order_type, "field 'item_order_type'", TextView.class);
    target.item_order_time = Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'item_order_time'", TextView.class);
    target.item_order_price = Utils.findRequiredViewAsType(source, R.id.item_order_price, "field 'item_order_price'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRecordsActivity target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above instead of touching
    // the activity again.
    this.target = null;

    target.order_records_list = null;
    target.btn_back = null;
    target.item_order_browing = null;
    target.item_order_name = null;
    target.item_order_type = null;
    target.item_order_time = null;
    target.item_order_price = null;
  }
}
