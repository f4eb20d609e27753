/*
 * ButterKnife binding for ArtGalleryFragment: the constructor looks up three TvRecyclerView2 lists
 * and two LinearLayout containers in the given root view and assigns them to the fragment's
 * fields, and unbind clears the same five fields.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class ArtGalleryFragment_ViewBinding implements Unbinder {
  private ArtGalleryFragment target;

  public ArtGalleryFragment_ViewBinding(ArtGalleryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name appears in that error.
    target.tv_art_gallery = Utils.findRequiredViewAsType(source, R.id.tv_art_gallery, "field 'tv_art_gallery'", TvRecyclerView2.class);
    target.library_content_ll = Utils.findRequiredViewAsType(source, R.id.library_content_ll, "field 'library_content_ll'", LinearLayout.class);
    target.library_column_ll = Utils.findRequiredViewAsType(source, R.id.library_column_ll, "field 'library_column_ll'", LinearLayout.class);
    target.redcunture_menu = Utils.findRequiredViewAsType(source, R.id.redcunture_menu, "field 'redcunture_menu'", TvRecyclerView2.class);
    target.redcunture_menu_content = Utils.findRequiredViewAsType(source, R.id.redcunture_menu_content, "field 'redcunture_menu_content'", TvRecyclerView2.class);
  }

  @Override
  public void unbind() {
    ArtGalleryFragment target = this.target;
    // A second unbind throws, since the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_art_gallery = null;
    target.library_content_ll = null;
    target.library_column_ll = null;
    target.redcunture_menu = null;
    target.redcunture_menu_content = null;
  }
}
