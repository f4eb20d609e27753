/*
 * Fills HistoryRecordsFragment2's view fields from the inflated layout and clears them again. The
 * constructor resolves each view id under source and stores the result directly into the
 * fragment's fields, so those fields must stay non-private. unbind() is the only path back, and it
 * may run once per binding.
 */
package com.lorreto.newfuxiyun.ui.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

/**
 * Binds the seven views of HistoryRecordsFragment2's layout into its fields, and unbind() releases
 * them again.
 */
public class HistoryRecordsFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks this binding as spent.
   */
  private HistoryRecordsFragment2 target;

  @UiThread
  public HistoryRecordsFragment2_ViewBinding(HistoryRecordsFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // under source or the view is not the given type, so a layout missing any of these ids cannot
    // be bound.
    target.collect_menu = Utils.findRequiredViewAsType(source, R.id.collect_menu, "field 'collect_menu'", TvRecyclerView2.class);
    target.all_his_records = Utils.findRequiredViewAsType(source, R.id.all_his_records, "field 'all_his_records'", TvRecyclerView2.class);
    target.editHisRecord = Utils.findRequiredViewAsType(source, R.id.edit_hisRecord, "field 'editHisRecord'", LinearLayout.class);
    target.history_text = Utils.findRequiredViewAsType(source, R.id.history_text, "field 'history_text'", TextView.class);
    target.all_select = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'all_select'", TextView.class);
    target.delete_his_record = Utils.findRequiredViewAsType(source, R.id.delete_his_record, "field 'delete_his_record'", TextView.class);
    target.his_bottom_fl = Utils.findRequiredViewAsType(source, R.id.his_bottom_fl, "field 'his_bottom_fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that clearing this.target below does not lose the reference still
    // needed to null the fragment's fields.
    HistoryRecordsFragment2 target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, so the views can be
    // freed while the fragment instance lives on.
    target.collect_menu = null;
    target.all_his_records = null;
    target.editHisRecord = null;
    target.history_text = null;
    target.all_select = null;
    target.delete_his_record = null;
    target.his_bottom_fl = null;
  }
}
