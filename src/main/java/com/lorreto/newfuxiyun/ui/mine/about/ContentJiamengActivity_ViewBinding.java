/*
 * Generated ButterKnife binding for ContentJiamengActivity. It finds btn_back and routes its
 * clicks to onViewClicked through a debouncing listener. unbind undoes both steps.
 */
package com.lorreto.newfuxiyun.ui.mine.about;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class ContentJiamengActivity_ViewBinding implements Unbinder {
  private ContentJiamengActivity target;

  private View btnBackView;

  public ContentJiamengActivity_ViewBinding(ContentJiamengActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ContentJiamengActivity_ViewBinding(final ContentJiamengActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no btn_back.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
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
    ContentJiamengActivity target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;

    // Removing the listener stops the view from calling back into the released activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
