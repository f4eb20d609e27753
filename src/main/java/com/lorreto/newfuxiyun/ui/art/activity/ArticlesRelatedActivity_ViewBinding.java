/*
 * Binds ArticlesRelatedActivity's views. The constructor finds each view by id under the given
 * root and stores three of them in the activity's fields. It also gives the back and search
 * buttons a debounced click handler that calls target.onViewClicked. unbind undoes all of this and
 * can run only once.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class ArticlesRelatedActivity_ViewBinding implements Unbinder {
  private ArticlesRelatedActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View btnBackView;

  private View btnSearchView;

  public ArticlesRelatedActivity_ViewBinding(ArticlesRelatedActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ArticlesRelatedActivity_ViewBinding(final ArticlesRelatedActivity target, View source) {
    this.target = target;

    View view;
    target.no_recommend_result = Utils.findRequiredViewAsType(source, R.id.no_recommend_result, "field 'no_recommend_result'", LinearLayout.class);
    target.recomm_column_menu = Utils.findRequiredViewAsType(source, R.id.recomm_column_menu, "field 'recomm_column_menu'", TvRecyclerView2.class);
    // A required lookup: a missing id throws, and the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button gets no field on the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticlesRelatedActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_recommend_result = null;
    target.recomm_column_menu = null;
    target.btn_back = null;

    // The listeners are removed so the views no longer reach this binding or its target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
