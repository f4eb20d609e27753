/*
 * Connects CloudMallFragment to its image view: the constructor finds the view by id under the
 * root and stores it, and unbind clears it.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class CloudMallFragment_ViewBinding implements Unbinder {
  private CloudMallFragment target;

  public CloudMallFragment_ViewBinding(CloudMallFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or has another type. The quoted field name goes into that error
    // message.
    target.shopmall_main_img = Utils.findRequiredViewAsType(source, R.id.shopmall_main_img, "field 'shopmall_main_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudMallFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopmall_main_img = null;
  }
}
