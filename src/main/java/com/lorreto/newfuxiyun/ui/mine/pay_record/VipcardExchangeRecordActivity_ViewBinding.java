/*
 * Connects VipcardExchangeRecordActivity's five header labels and exchange list to its layout, and
 * sends back-button clicks to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source, so it needs the content view to be set first. unbind clears the fields and
 * detaches the click listener.
 */
package com.lorreto.newfuxiyun.ui.mine.pay_record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class VipcardExchangeRecordActivity_ViewBinding implements Unbinder {
  private VipcardExchangeRecordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View btnBackView;

  public VipcardExchangeRecordActivity_ViewBinding(VipcardExchangeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipcardExchangeRecordActivity_ViewBinding(final VipcardExchangeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six bound views plus btn_back.
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.item_chanpinbao = Utils.findRequiredViewAsType(source, R.id.item_chanpinbao, "field 'item_chanpinbao'", TextView.class);
    target.item_jiage = Utils.findRequiredViewAsType(source, R.id.item_jiage, "field 'item_jiage'", TextView.class);
    target.item_shichang = Utils.findRequiredViewAsType(source, R.id.item_shichang, "field 'item_shichang'", TextView.class);
    target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
    target.exchange_list = Utils.findRequiredViewAsType(source, R.id.exchange_list, "field 'exchange_list'", TvRecyclerView2.class);
    // The description names the method that needs this view, and it appears in the exception if
    // btn_back is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it forwards one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipcardExchangeRecordActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_name = null;
    target.item_chanpinbao = null;
    target.item_jiage = null;
    target.item_shichang = null;
    target.item_time = null;
    target.exchange_list = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
