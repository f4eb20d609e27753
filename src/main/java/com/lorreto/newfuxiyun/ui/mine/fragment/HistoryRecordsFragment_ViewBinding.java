/*
 * Binds fourteen views of HistoryRecordsFragment's layout into that fragment's fields and later
 * clears them. Each view is looked up by id under source, checked against the expected class and
 * assigned to a non-private field. The fragment's view fields are therefore filled only between
 * this constructor and unbind(). A second unbind() on the same binding throws.
 */
package com.lorreto.newfuxiyun.ui.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class HistoryRecordsFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() knows which fragment's fields to clear; set to null once that is done.
   */
  private HistoryRecordsFragment target;

  @UiThread
  public HistoryRecordsFragment_ViewBinding(HistoryRecordsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from source or its view
    // is of a different class, so construction either binds all fourteen views or fails.
    target.collect_menu = Utils.findRequiredViewAsType(source, R.id.collect_menu, "field 'collect_menu'", TvRecyclerView2.class);
    // today, yestoday and gengzao are bound as plain RecyclerView, unlike collect_menu, which must
    // be a TvRecyclerView2.
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", RecyclerView.class);
    target.yestoday = Utils.findRequiredViewAsType(source, R.id.yestoday, "field 'yestoday'", RecyclerView.class);
    target.gengzao = Utils.findRequiredViewAsType(source, R.id.gengzao, "field 'gengzao'", RecyclerView.class);
    // The ll_ containers are bound separately from the lists they hold, so the fragment can show
    // or hide each section as a whole.
    target.ll_today = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'll_today'", LinearLayout.class);
    target.not_history_tip = Utils.findRequiredViewAsType(source, R.id.not_history_tip, "field 'not_history_tip'", LinearLayout.class);
    target.search_content_scoll = Utils.findRequiredViewAsType(source, R.id.search_content_scoll, "field 'search_content_scoll'", ScrollView.class);
    target.ll_yestoday = Utils.findRequiredViewAsType(source, R.id.ll_yestoday, "field 'll_yestoday'", LinearLayout.class);
    target.ll_gengzao = Utils.findRequiredViewAsType(source, R.id.ll_gengzao, "field 'll_gengzao'", LinearLayout.class);
    target.his_bottom_fl = Utils.findRequiredViewAsType(source, R.id.his_bottom_fl, "field 'his_bottom_fl'", FrameLayout.class);
    // The layout id edit_hisRecord differs from the field name editHisRecord; renaming either one
    // means changing this line.
    target.editHisRecord = Utils.findRequiredViewAsType(source, R.id.edit_hisRecord, "field 'editHisRecord'", LinearLayout.class);
    target.history_text = Utils.findRequiredViewAsType(source, R.id.history_text, "field 'history_text'", TextView.class);
    target.all_select = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'all_select'", TextView.class);
    target.delete_his_record = Utils.findRequiredViewAsType(source, R.id.delete_his_record, "field 'delete_his_record'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRecordsFragment target = this.target;
    // Guards against a double unbind(), which would otherwise run again on a binding that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a view added to the constructor needs a
    // matching line in this list.
    target.collect_menu = null;
    target.today = null;
    target.yestoday = null;
    target.gengzao = null;
    target.ll_today = null;
    target.not_history_tip = null;
    target.search_content_scoll = null;
    target.ll_yestoday = null;
    target.ll_gengzao = null;
    target.his_bottom_fl = null;
    target.editHisRecord = null;
    target.history_text = null;
    target.all_select = null;
    target.delete_his_record = null;
  }
}
