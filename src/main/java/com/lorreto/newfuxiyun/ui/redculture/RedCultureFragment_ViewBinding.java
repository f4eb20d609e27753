/*
 * Sets the fragment's TvRecyclerView field from the view with id trv_redcunture on construction,
 * failing if that view is missing, and clears the field again on unbind.
 */
package com.lorreto.newfuxiyun.ui.redculture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class RedCultureFragment_ViewBinding implements Unbinder {
  private RedCultureFragment target;

  public RedCultureFragment_ViewBinding(RedCultureFragment target, View source) {
    this.target = target;

    target.trv_redcunture = Utils.findRequiredViewAsType(source, R.id.trv_redcunture, "field 'trv_redcunture'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    RedCultureFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trv_redcunture = null;
  }
}
