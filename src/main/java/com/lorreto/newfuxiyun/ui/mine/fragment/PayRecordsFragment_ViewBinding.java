/*
 * Binds PayRecordsFragment's continue-pay button and record list by id into its fields, and clears
 * both in unbind(). A missing id or a wrong view class makes construction fail. unbind() can run
 * only once per binding.
 */
package com.lorreto.newfuxiyun.ui.mine.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class PayRecordsFragment_ViewBinding implements Unbinder {
  private PayRecordsFragment target;

  @UiThread
  public PayRecordsFragment_ViewBinding(PayRecordsFragment target, View source) {
    this.target = target;

    target.continu_pay = Utils.findRequiredViewAsType(source, R.id.continu_pay, "field 'continu_pay'", Button.class);
    // The layout id pay_vLayout_list feeds the field vLayout_list, which the fragment uses for its
    // payment list.
    target.vLayout_list = Utils.findRequiredViewAsType(source, R.id.pay_vLayout_list, "field 'vLayout_list'", TvRecyclerView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordsFragment target = this.target;
    // Rejects a second unbind() rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continu_pay = null;
    target.vLayout_list = null;
  }
}
