/*
 * Connects the fragment's six view fields to their views by id and clears them again. The
 * constructor looks up each view in source by its id and expected type, and unbind nulls every
 * field and drops the target.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class YaCultureFragmentFragment_ViewBinding implements Unbinder {
  private YaCultureFragmentFragment target;

  public YaCultureFragmentFragment_ViewBinding(YaCultureFragmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the layout must contain all six ids.
    target.tv_ya_culture = Utils.findRequiredViewAsType(source, R.id.tv_ya_culture, "field 'tv_ya_culture'", TvRecyclerView.class);
    target.library_content_ll = Utils.findRequiredViewAsType(source, R.id.library_content_ll, "field 'library_content_ll'", LinearLayout.class);
    target.library_column_ll = Utils.findRequiredViewAsType(source, R.id.library_column_ll, "field 'library_column_ll'", LinearLayout.class);
    target.bn_back = Utils.findRequiredViewAsType(source, R.id.bn_back, "field 'bn_back'", Button.class);
    target.redcunture_menu = Utils.findRequiredViewAsType(source, R.id.redcunture_menu, "field 'redcunture_menu'", TvRecyclerView.class);
    target.redcunture_menu_content = Utils.findRequiredViewAsType(source, R.id.redcunture_menu_content, "field 'redcunture_menu_content'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    YaCultureFragmentFragment target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ya_culture = null;
    target.library_content_ll = null;
    target.library_column_ll = null;
    target.bn_back = null;
    target.redcunture_menu = null;
    target.redcunture_menu_content = null;
  }
}
