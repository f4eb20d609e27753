/*
 * Binds eight views of MyCollectFragment's layout into its fields and releases them in unbind().
 * The constructor looks up each id under source and type-checks it before assigning it into the
 * fragment, so the fields must be reachable from this package. unbind() works only once and throws
 * on any later call.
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

public class MyCollectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); the null state is what the check in
   * unbind() tests.
   */
  private MyCollectFragment target;

  @UiThread
  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    // Throws, naming not_collect_tip, if the id is missing or not a LinearLayout; the lookups that
    // follow fail the same way for their own fields.
    target.not_collect_tip = Utils.findRequiredViewAsType(source, R.id.not_collect_tip, "field 'not_collect_tip'", LinearLayout.class);
    target.collect_menu = Utils.findRequiredViewAsType(source, R.id.collect_menu, "field 'collect_menu'", TvRecyclerView2.class);
    target.all_content_grid = Utils.findRequiredViewAsType(source, R.id.all_content_grid, "field 'all_content_grid'", TvRecyclerView2.class);
    // The id edit_collRecord maps to the differently named field editCollRecord.
    target.editCollRecord = Utils.findRequiredViewAsType(source, R.id.edit_collRecord, "field 'editCollRecord'", LinearLayout.class);
    target.coll_text = Utils.findRequiredViewAsType(source, R.id.coll_text, "field 'coll_text'", TextView.class);
    target.all_coll_select = Utils.findRequiredViewAsType(source, R.id.all_coll_select, "field 'all_coll_select'", TextView.class);
    target.delete_coll_record = Utils.findRequiredViewAsType(source, R.id.delete_coll_record, "field 'delete_coll_record'", TextView.class);
    target.coll_bottom_fl = Utils.findRequiredViewAsType(source, R.id.coll_bottom_fl, "field 'coll_bottom_fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectFragment target = this.target;
    // A cleared binding rejects a repeat unbind() with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all eight fields releases the fragment's hold on the views; a newly bound field
    // must also be nulled here.
    target.not_collect_tip = null;
    target.collect_menu = null;
    target.all_content_grid = null;
    target.editCollRecord = null;
    target.coll_text = null;
    target.all_coll_select = null;
    target.delete_coll_record = null;
    target.coll_bottom_fl = null;
  }
}
