/*
 * Routes clicks on EbookReadActivity's read_back_rl view to its onViewClicked method through a
 * debouncing listener; no field of the activity is assigned, and unbind undoes the link.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.read;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class EbookReadActivity_ViewBinding implements Unbinder {
  private EbookReadActivity target;

  private View view7f080217;

  public EbookReadActivity_ViewBinding(EbookReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * read_back_rl must exist under source, which is the activity's decor view when the one-argument
   * constructor is used.
   */
  public EbookReadActivity_ViewBinding(final EbookReadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.read_back_rl, "method 'onViewClicked'");
    view7f080217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws; the first removes the listener so the view no longer holds the activity.
   */
  @Override
  public void unbind() {
    EbookReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080217.setOnClickListener(null);
    view7f080217 = null;
  }
}
