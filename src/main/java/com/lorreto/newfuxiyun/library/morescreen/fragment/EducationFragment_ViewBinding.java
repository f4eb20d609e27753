/*
 * Connects EducationFragment's educationClassic field to the TvRecyclerView2 with id
 * tv_education_classic in the given view, failing if the view is absent or of another type; unbind
 * clears the field once and throws if called again.
 */
package com.lorreto.newfuxiyun.library.morescreen.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class EducationFragment_ViewBinding implements Unbinder {
  private EducationFragment target;

  public EducationFragment_ViewBinding(EducationFragment target, View source) {
    this.target = target;

    target.educationClassic = Utils.findRequiredViewAsType(source, R.id.tv_education_classic, "field 'educationClassic'", TvRecyclerView2.class);
  }

  @Override
  public void unbind() {
    EducationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationClassic = null;
  }
}
