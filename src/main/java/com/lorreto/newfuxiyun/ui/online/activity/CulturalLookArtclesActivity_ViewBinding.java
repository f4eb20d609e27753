/*
 * Connects CulturalLookArtclesActivity to its layout: the constructor stores the TvRecyclerView in
 * cultural_image_list and routes back-button clicks to onViewClicked through a debouncing
 * listener. unbind sets the field to null, removes the listener and throws on a second call.
 */
package com.lorreto.newfuxiyun.ui.online.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class CulturalLookArtclesActivity_ViewBinding implements Unbinder {
  private CulturalLookArtclesActivity target;

  private View btnBackView;

  public CulturalLookArtclesActivity_ViewBinding(CulturalLookArtclesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CulturalLookArtclesActivity_ViewBinding(final CulturalLookArtclesActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the source view or names a view that is not a
    // TvRecyclerView.
    target.cultural_image_list = Utils.findRequiredViewAsType(source, R.id.cultural_image_list, "field 'cultural_image_list'", TvRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of unbind still clear the
    // activity's fields.
    CulturalLookArtclesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cultural_image_list = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
