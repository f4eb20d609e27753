/*
 * Binds EducationFragment's trvEducation field to the recycler view in the given source view, and
 * clears that field when unbinding.
 */
package com.lorreto.newfuxiyun.ui.education;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class EducationFragment_ViewBinding implements Unbinder {
  private EducationFragment target;

  public EducationFragment_ViewBinding(EducationFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has a different type.
    target.trvEducation = Utils.findRequiredViewAsType(source, R.id.trv_education, "field 'trvEducation'", TvRecyclerView.class);
  }

  @Override
  public void unbind() {
    EducationFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvEducation = null;
  }
}
