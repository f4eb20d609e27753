/*
 * Binds a PayRecordActivity to its layout. It binds the list vLayout_list, the continu_pay button
 * and five text views: item_name, item_chanpinbao, item_jiage, item_shichang and item_time. The
 * back button gets only a click listener, which forwards to onViewClicked. unbind nulls the seven
 * fields and removes that listener.
 */
package com.lorreto.newfuxiyun.ui.mine.pay_record;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class PayRecordActivity_ViewBinding implements Unbinder {
  private PayRecordActivity target;

  private View btnBackView;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayRecordActivity_ViewBinding(final PayRecordActivity target, View source) {
    this.target = target;

    View view;
    // The field vLayout_list is bound to the id pay_vLayout_list, so the field name and the id
    // name differ and both appear here.
    target.vLayout_list = Utils.findRequiredViewAsType(source, R.id.pay_vLayout_list, "field 'vLayout_list'", TvRecyclerView2.class);
    // continu_pay is stored, but the binding gives it no listener.
    target.continu_pay = Utils.findRequiredViewAsType(source, R.id.continu_pay, "field 'continu_pay'", Button.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_chanpinbao = Utils.findRequiredViewAsType(source, R.id.item_chanpinbao, "field 'item_chanpinbao'", TextView.class);
    target.item_jiage = Utils.findRequiredViewAsType(source, R.id.item_jiage, "field 'item_jiage'", TextView.class);
    target.item_shichang = Utils.findRequiredViewAsType(source, R.id.item_shichang, "field 'item_shichang'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    // The back button is only a click source: its view is kept in btnBackView for unbind, not in
    // the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayRecordActivity target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLayout_list = null;
    target.continu_pay = null;
    target.item_name = null;
    target.item_chanpinbao = null;
    target.item_jiage = null;
    target.item_shichang = null;
    target.item_time = null;

    // Removing the listener releases the anonymous class holding the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
