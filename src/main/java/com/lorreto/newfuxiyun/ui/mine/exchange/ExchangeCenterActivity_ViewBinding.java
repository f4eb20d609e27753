/*
 * Connects ExchangeCenterActivity's view fields to the layout and routes clicks back to it. The
 * constructor looks up each required view by id and casts it into the matching target field. For
 * five of the six views it also installs a debouncing click listener that calls onViewClicked;
 * exchangePassword is bound without one. unbind reverses this by clearing the target's fields and
 * removing each listener, and it may be called only once.
 */
package com.lorreto.newfuxiyun.ui.mine.exchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class ExchangeCenterActivity_ViewBinding implements Unbinder {
  private ExchangeCenterActivity target;

  private View view2131165383;

  private View view2131165393;

  private View view2131166125;

  private View view2131165558;

  private View view2131165360;

  public ExchangeCenterActivity_ViewBinding(ExchangeCenterActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCenterActivity_ViewBinding(final ExchangeCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent, so a layout missing a view fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131165383 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange_records, "field 'btnExchangeRecords' and method 'onViewClicked'");
    target.btnExchangeRecords = Utils.castView(view, R.id.btn_exchange_records, "field 'btnExchangeRecords'", Button.class);
    view2131165393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_user, "field 'tvExchangeUser' and method 'onViewClicked'");
    target.tvExchangeUser = Utils.castView(view, R.id.tv_exchange_user, "field 'tvExchangeUser'", TextView.class);
    view2131166125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_number, "field 'exchangeNumber' and method 'onViewClicked'");
    target.exchangeNumber = Utils.castView(view, R.id.exchange_number, "field 'exchangeNumber'", EditText.class);
    view2131165558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type in one step because no click handler is attached to the password field.
    target.exchangePassword = Utils.findRequiredViewAsType(source, R.id.exchange_password, "field 'exchangePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bn_exchange, "field 'bnExchange' and method 'onViewClicked'");
    target.bnExchange = Utils.castView(view, R.id.bn_exchange, "field 'bnExchange'", Button.class);
    view2131165360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCenterActivity target = this.target;
    // A null target means bindings were already released, so a second unbind throws here instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnExchangeRecords = null;
    target.tvExchangeUser = null;
    target.exchangeNumber = null;
    target.exchangePassword = null;
    target.bnExchange = null;

    // Clearing listeners drops the anonymous listeners that reference target, so the activity is
    // no longer reachable through its views.
    view2131165383.setOnClickListener(null);
    view2131165383 = null;
    view2131165393.setOnClickListener(null);
    view2131165393 = null;
    view2131166125.setOnClickListener(null);
    view2131166125 = null;
    view2131165558.setOnClickListener(null);
    view2131165558 = null;
    view2131165360.setOnClickListener(null);
    view2131165360 = null;
  }
}
