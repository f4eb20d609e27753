/*
 * Binds VipcardExchangeRecordActivity's list field and back-button click. The constructor finds
 * the views in the window's decor view or in a given root, and unbind clears them once.
 */
package com.lorreto.newfuxiyun.ui.mine.exchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class VipcardExchangeRecordActivity_ViewBinding implements Unbinder {
  private VipcardExchangeRecordActivity target;

  private View view7f07007a;

  public VipcardExchangeRecordActivity_ViewBinding(VipcardExchangeRecordActivity target) {
    // Uses the activity's decor view as the root, so both ids must be in the content view or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public VipcardExchangeRecordActivity_ViewBinding(final VipcardExchangeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.exchange_list = Utils.findRequiredViewAsType(source, R.id.exchange_list, "field 'exchange_list'", TvRecyclerView2.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f07007a = view;
    // The debouncing listener forwards the click to onViewClicked and drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipcardExchangeRecordActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchange_list = null;

    // Detaches the click listener so the button no longer reaches the activity.
    view7f07007a.setOnClickListener(null);
    view7f07007a = null;
  }
}
