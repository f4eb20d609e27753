/*
 * Fills ten view fields of UserRecordsActivity from views found by id: two TvRecyclerView2 lists,
 * a tips layout with its image and text, two text labels and three buttons. unbind nulls the same
 * ten fields and drops the reference to the activity. Any absent id or mismatched view type makes
 * its lookup throw, so the layout must provide every one of them.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class UserRecordsActivity_ViewBinding implements Unbinder {
  private UserRecordsActivity target;

  public UserRecordsActivity_ViewBinding(UserRecordsActivity target) {
    // Roots the lookup at the window's decor view, which holds these views only after the
    // activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserRecordsActivity_ViewBinding(UserRecordsActivity target, View source) {
    this.target = target;

    // Field names do not always follow the ids: trvUserRecords comes from tv_user_records_menu, so
    // trace a view by its id.
    target.trvUserRecords = Utils.findRequiredViewAsType(source, R.id.tv_user_records_menu, "field 'trvUserRecords'", TvRecyclerView2.class);
    target.columnContentList = Utils.findRequiredViewAsType(source, R.id.column_content_list, "field 'columnContentList'", TvRecyclerView2.class);
    target.searchResultTips = Utils.findRequiredViewAsType(source, R.id.searchResult_tips, "field 'searchResultTips'", LinearLayout.class);
    target.searchResultTipsImg = Utils.findRequiredViewAsType(source, R.id.searchResult_tips_img, "field 'searchResultTipsImg'", ImageView.class);
    target.historyRecord = Utils.findRequiredViewAsType(source, R.id.history_record, "field 'historyRecord'", TextView.class);
    target.collectRecord = Utils.findRequiredViewAsType(source, R.id.collect_record, "field 'collectRecord'", TextView.class);
    target.searchResultTipsTxt = Utils.findRequiredViewAsType(source, R.id.searchResult_tips_txt, "field 'searchResultTipsTxt'", TextView.class);
    target.cleanRecord = Utils.findRequiredViewAsType(source, R.id.clean_record, "field 'cleanRecord'", Button.class);
    target.deleteRecord = Utils.findRequiredViewAsType(source, R.id.delete_record, "field 'deleteRecord'", Button.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
  }

  @Override
  public void unbind() {
    UserRecordsActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here too, so adding a view needs a line in
    // both places.
    target.trvUserRecords = null;
    target.columnContentList = null;
    target.searchResultTips = null;
    target.searchResultTipsImg = null;
    target.historyRecord = null;
    target.collectRecord = null;
    target.searchResultTipsTxt = null;
    target.cleanRecord = null;
    target.deleteRecord = null;
    target.btn_back = null;
  }
}
