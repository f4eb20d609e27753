/*
 * Connects PlayRecordActivity to its layout: the constructor finds the tab layout and back button,
 * stores them in the activity's fields and routes back-button clicks to onViewClicked through a
 * debouncing listener. unbind undoes this, and a second call throws.
 */
package com.lorreto.newfuxiyun.ui.mine.play_record;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tab.TvTabLayout;

public class PlayRecordActivity_ViewBinding implements Unbinder {
  private PlayRecordActivity target;

  private View btnBackView;

  /**
   * Looks views up in the window's decor view, so the activity's content view must be set before
   * this runs.
   */
  public PlayRecordActivity_ViewBinding(PlayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayRecordActivity_ViewBinding(final PlayRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.menu_tablayout, "field 'mTabLayout'", TvTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    // Kept so that unbind can remove the click listener after the activity's fields are cleared.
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
    PlayRecordActivity target = this.target;
    // Setting target to null first marks the binding as used, so a repeated unbind stops here
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.mTabLayout = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
