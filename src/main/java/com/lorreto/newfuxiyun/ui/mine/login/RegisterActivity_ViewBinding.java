/*
 * Wires a RegisterActivity to its layout. It binds the phone, code and two password inputs, the
 * verification row, the on-screen keyboard list and three buttons to the activity's fields, and
 * routes every button click to onViewClicked; unbind nulls the nine fields and removes the three
 * listeners. Every lookup is required and happens once, at bind time.
 */
package com.lorreto.newfuxiyun.ui.mine.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View bnBackView;

  private View bnCommitView;

  private View bnSendCodeView;

  /**
   * Binds against the window's decor view, so the activity must have set its content view first.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, if the id is missing or the view is not
    // an EditText.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.llVerification = Utils.findRequiredViewAsType(source, R.id.ll_verification, "field 'llVerification'", LinearLayout.class);
    // The keyboard is a TvRecyclerView; the binding only stores it and sets no adapter on it.
    target.register_keyboard_content = Utils.findRequiredViewAsType(source, R.id.register_keyboard_content, "field 'register_keyboard_content'", TvRecyclerView.class);
    // Each button is looked up once as a View, cast to Button for its field and kept privately for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bn_back, "field 'bnBack' and method 'onViewClicked'");
    target.bnBack = Utils.castView(view, R.id.bn_back, "field 'bnBack'", Button.class);
    bnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_commit, "field 'bnCommit' and method 'onViewClicked'");
    target.bnCommit = Utils.castView(view, R.id.bn_commit, "field 'bnCommit'", Button.class);
    bnCommitView = view;
    // The commit and send-code buttons use the same onViewClicked as back, so the activity has to
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_send_code, "field 'bnSendCode' and method 'onViewClicked'");
    target.bnSendCode = Utils.castView(view, R.id.bn_send_code, "field 'bnSendCode'", Button.class);
    bnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnBack = null;
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.bnSendCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.bnCommit = null;
    target.llVerification = null;
    target.register_keyboard_content = null;

    // Clearing the listeners drops the anonymous classes that reference the activity.
    bnBackView.setOnClickListener(null);
    bnBackView = null;
    bnCommitView.setOnClickListener(null);
    bnCommitView = null;
    bnSendCodeView.setOnClickListener(null);
    bnSendCodeView = null;
  }
}
