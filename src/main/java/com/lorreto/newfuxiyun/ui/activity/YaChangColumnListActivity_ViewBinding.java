/*
 * Binds twenty views of the column list screen into fields of a YaChangColumnListActivity and
 * releases them again. Construction resolves every id under the given root and stores each view on
 * the activity; it stops at the first id that is absent or of the wrong type. unbind sets the same
 * twenty fields back to null. The binding holds the activity only until unbind, which may be
 * called once.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class YaChangColumnListActivity_ViewBinding implements Unbinder {
  private YaChangColumnListActivity target;

  public YaChangColumnListActivity_ViewBinding(YaChangColumnListActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YaChangColumnListActivity_ViewBinding(YaChangColumnListActivity target, View source) {
    // Kept so that unbind can later reach the same activity whose fields were filled here.
    this.target = target;

    target.column_text_tips = Utils.findRequiredViewAsType(source, R.id.column_text_tips, "field 'column_text_tips'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.fenlei_linear = Utils.findRequiredViewAsType(source, R.id.fenlei_linear, "field 'fenlei_linear'", LinearLayout.class);
    target.type_linear = Utils.findRequiredViewAsType(source, R.id.type_linear, "field 'type_linear'", LinearLayout.class);
    target.ll_art = Utils.findRequiredViewAsType(source, R.id.ll_art, "field 'll_art'", LinearLayout.class);
    target.column_more_art = Utils.findRequiredViewAsType(source, R.id.column_more_art, "field 'column_more_art'", LinearLayout.class);
    target.rl_art = Utils.findRequiredViewAsType(source, R.id.rl_art, "field 'rl_art'", RelativeLayout.class);
    target.all_cloumn = Utils.findRequiredViewAsType(source, R.id.all_cloumn, "field 'all_cloumn'", RelativeLayout.class);
    // Looked up without a type, so this field receives a plain View and the layout may use any
    // widget class for it.
    target.column_select_bottom_icon = Utils.findRequiredView(source, R.id.column_select_bottom_icon, "field 'column_select_bottom_icon'");
    // Both lists must be TvRecyclerView2 in the layout, otherwise the lookup fails here with a
    // type error rather than at a later use.
    target.column_menu = Utils.findRequiredViewAsType(source, R.id.column_menu, "field 'column_menu'", TvRecyclerView2.class);
    target.column_3d_result = Utils.findRequiredViewAsType(source, R.id.column_3d_result, "field 'column_3d_result'", TvRecyclerView2.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.btn_column_search = Utils.findRequiredViewAsType(source, R.id.btn_column_search, "field 'btn_column_search'", Button.class);
    target.tv_column_all = Utils.findRequiredViewAsType(source, R.id.tv_column_all, "field 'tv_column_all'", TextView.class);
    target.tv_column_video = Utils.findRequiredViewAsType(source, R.id.tv_column_video, "field 'tv_column_video'", TextView.class);
    target.tv_column_book = Utils.findRequiredViewAsType(source, R.id.tv_column_book, "field 'tv_column_book'", TextView.class);
    target.tv_column_pdf = Utils.findRequiredViewAsType(source, R.id.tv_column_pdf, "field 'tv_column_pdf'", TextView.class);
    target.tv_column_art = Utils.findRequiredViewAsType(source, R.id.tv_column_art, "field 'tv_column_art'", TextView.class);
    target.tv_column_d3d = Utils.findRequiredViewAsType(source, R.id.tv_column_d3d, "field 'tv_column_d3d'", TextView.class);
    target.art_text = Utils.findRequiredViewAsType(source, R.id.art_text, "field 'art_text'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the activity into a local before clearing the field, so the null check and every reset
    // below act on the same object.
    YaChangColumnListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the null check and throw, and the
    // binding stops holding the activity.
    this.target = null;

    // Nulling every bound field lets the views be freed with the window even if the activity
    // object lives on.
    target.column_text_tips = null;
    target.rl_title = null;
    target.fenlei_linear = null;
    target.type_linear = null;
    target.ll_art = null;
    target.column_more_art = null;
    target.rl_art = null;
    target.all_cloumn = null;
    target.column_select_bottom_icon = null;
    target.column_menu = null;
    target.column_3d_result = null;
    target.btn_back = null;
    target.btn_column_search = null;
    target.tv_column_all = null;
    target.tv_column_video = null;
    target.tv_column_book = null;
    target.tv_column_pdf = null;
    target.tv_column_art = null;
    target.tv_column_d3d = null;
    target.art_text = null;
  }
}
