/*
 * Wires a LoginActivity to its layout. It binds two plain views, the phone input and the login
 * text, and five clickable ones: the privacy link, the role image, the send-code button, the
 * security text and the back area. Each clickable view sends its clicks to onViewClicked. unbind
 * nulls the six fields and removes the five listeners.
 */
package com.lorreto.newfuxiyun.ui.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View yinsiView;

  private View checkBoxRoleView;

  private View bnSendCodeView;

  private View anquanView;

  private View btnBackView;

  /**
   * Searches the window's decor view, so the layout must already be set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here, naming the field, at bind time.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // The privacy link is both a field and a click source, so the looked-up view is cast to
    // TextView for the field and kept as yinsiView for its listener.
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onViewClicked'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox_role, "field 'checkBox_role' and method 'onViewClicked'");
    // checkBox_role is an ImageView, not a CheckBox; the binding only forwards its click and
    // tracks no checked state.
    target.checkBox_role = Utils.castView(view, R.id.checkBox_role, "field 'checkBox_role'", ImageView.class);
    checkBoxRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send-code button has no field in the activity, so only its listener is set, and
    // bnSendCodeView alone keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.bn_send_code, "method 'onViewClicked'");
    bnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anquan, "field 'anquan' and method 'onViewClicked'");
    target.anquan = Utils.castView(view, R.id.anquan, "field 'anquan'", TextView.class);
    anquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    // The back control is a RelativeLayout, so a whole area rather than a button takes the click.
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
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
    LoginActivity target = this.target;
    // target is cleared at the start of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.etPhoneNumber = null;
    target.tvLogin = null;
    target.checkBox_role = null;
    target.anquan = null;
    target.yinsi = null;

    // Removes the listeners that were set, each of which holds the activity through the final
    // target parameter.
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    checkBoxRoleView.setOnClickListener(null);
    checkBoxRoleView = null;
    bnSendCodeView.setOnClickListener(null);
    bnSendCodeView = null;
    anquanView.setOnClickListener(null);
    anquanView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
