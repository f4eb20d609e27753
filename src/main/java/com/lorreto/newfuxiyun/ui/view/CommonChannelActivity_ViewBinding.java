/*
 * Binds the views of a CommonChannelActivity: the constructor looks up seven views by id and
 * writes them into the activity's fields, and unbind writes null into the same fields so the
 * activity no longer holds them. The constructor must run after the activity's content view is
 * set, since the views are looked up under the window's decor view, and unbind may be called only
 * once.
 */
package com.lorreto.newfuxiyun.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class CommonChannelActivity_ViewBinding implements Unbinder {
  private CommonChannelActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups below see the whole content set on
   * the activity.
   */
  public CommonChannelActivity_ViewBinding(CommonChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonChannelActivity_ViewBinding(CommonChannelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class, so the layout and these types must change together.
    target.redcunture_menu = Utils.findRequiredViewAsType(source, R.id.redcunture_menu, "field 'redcunture_menu'", TvRecyclerView2.class);
    target.redcunture_menu_content = Utils.findRequiredViewAsType(source, R.id.redcunture_menu_content, "field 'redcunture_menu_content'", TvRecyclerView2.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TvRecyclerView2.class);
    target.tv_commom_title = Utils.findRequiredViewAsType(source, R.id.tv_commom_title, "field 'tv_commom_title'", TextView.class);
    target.library_column_ll = Utils.findRequiredViewAsType(source, R.id.library_column_ll, "field 'library_column_ll'", LinearLayout.class);
    target.library_content_ll = Utils.findRequiredViewAsType(source, R.id.library_content_ll, "field 'library_content_ll'", LinearLayout.class);
    target.rl_common_channel = Utils.findRequiredViewAsType(source, R.id.rl_common_channel, "field 'rl_common_channel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonChannelActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance keeps no reference to the activity after
    // unbinding.
    this.target = null;

    target.redcunture_menu = null;
    target.redcunture_menu_content = null;
    target.tv_home = null;
    target.tv_commom_title = null;
    target.library_column_ll = null;
    target.library_content_ll = null;
    target.rl_common_channel = null;
  }
}
