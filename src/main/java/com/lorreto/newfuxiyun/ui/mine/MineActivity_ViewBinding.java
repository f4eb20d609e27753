/*
 * Connects a MineActivity to the views of its layout and routes their clicks. The constructor
 * looks up each view by id, stores it in the activity's fields and sets click listeners; unbind
 * later clears both. The lookups happen only once, at bind time.
 */
package com.lorreto.newfuxiyun.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  private View btnBackView;

  private View btnMoreScreenView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view is of another
    // class, so a layout change shows up here rather than later as a null field.
    target.trvMine = Utils.findRequiredViewAsType(source, R.id.trv_mine, "field 'trvMine'", TvRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    btnBackView = view;
    // Both buttons call the same onViewClicked with the clicked view, so the activity tells them
    // apart by id; the debouncing listener ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The more-screen button has no field, so only its listener is set, and btnMoreScreenView
    // keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.btn_more_screen, "method 'onViewClicked'");
    btnMoreScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trvMine = null;
    target.btn_back = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMoreScreenView.setOnClickListener(null);
    btnMoreScreenView = null;
  }
}
