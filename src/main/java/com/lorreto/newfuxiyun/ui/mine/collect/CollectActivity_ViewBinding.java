/*
 * Binds a CollectActivity to its layout. The constructor stores the list, the collection
 * container, the empty-data container and the back button in the activity's fields, and routes
 * back clicks to onViewClicked; unbind nulls those fields and removes the listener.
 */
package com.lorreto.newfuxiyun.ui.mine.collect;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View bnBackView;

  /**
   * The single-argument form searches the window's decor view, so the content view must be set
   * before binding.
   */
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time, naming the field, if the id is absent or the view
    // is not of the requested class, so the layout and the fields must stay in step.
    target.trvCollect = Utils.findRequiredViewAsType(source, R.id.trv_collect, "field 'trvCollect'", TvRecyclerView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bn_back, "field 'bnBack' and method 'onViewClicked'");
    // The back button is found once as a View and then cast to Button for the field, so the
    // listener and the field share one view.
    target.bnBack = Utils.castView(view, R.id.bn_back, "field 'bnBack'", Button.class);
    bnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvCollect = null;
    target.bnBack = null;
    target.llCollect = null;
    target.llNoData = null;

    // Removing the listener drops the anonymous class, which holds the activity as target.
    bnBackView.setOnClickListener(null);
    bnBackView = null;
  }
}
