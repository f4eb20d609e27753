/*
 * Connects VerifyLoginActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, assigns the activity fields, and routes clicks on the resend button,
 * the back button and the six code boxes to onViewClicked through debouncing listeners. It keeps
 * each clickable view so unbind can detach its listener. unbind nulls the fields and listeners and
 * may run only once.
 */
package com.lorreto.newfuxiyun.ui.mine.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class VerifyLoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private VerifyLoginActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. btn_back has no activity
     * field, so its kept view is the only reference to it.
     */
    private View viewBnResend;
    private View viewBtnBack;
    private View viewTvVerification1;
    private View viewTvVerification2;
    private View viewTvVerification3;
    private View viewTvVerification4;
    private View viewTvVerification5;
    private View viewTvVerification6;

    public VerifyLoginActivity_ViewBinding(VerifyLoginActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyLoginActivity_ViewBinding(final VerifyLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or has the wrong
        // type, so a layout mismatch surfaces at bind time.
        target.verify_ll = Utils.findRequiredViewAsType(source, R.id.verify_ll, "field 'verify_ll'", LinearLayout.class);
        target.showPhone = Utils.findRequiredViewAsType(source, R.id.showPhone, "field 'showPhone'", TextView.class);
        // findRequiredView and castView are used where the view serves twice, as a field and as a
        // click target. The description names both for the error message.
        view = Utils.findRequiredView(source, R.id.bn_resend, "field 'bn_resend' and method 'onViewClicked'");
        target.bn_resend = Utils.castView(view, R.id.bn_resend, "field 'bn_resend'", Button.class);
        viewBnResend = view;
        // Debouncing makes taps that land before the main thread re-enables clicks get ignored, so
        // a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.etVerification, "field 'etVerification'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvVerification1, "field 'tvVerification1' and method 'onViewClicked'");
        target.tvVerification1 = Utils.castView(view, R.id.tvVerification1, "field 'tvVerification1'", TextView.class);
        viewTvVerification1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVerification2, "field 'tvVerification2' and method 'onViewClicked'");
        target.tvVerification2 = Utils.castView(view, R.id.tvVerification2, "field 'tvVerification2'", TextView.class);
        viewTvVerification2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVerification3, "field 'tvVerification3' and method 'onViewClicked'");
        target.tvVerification3 = Utils.castView(view, R.id.tvVerification3, "field 'tvVerification3'", TextView.class);
        viewTvVerification3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVerification4, "field 'tvVerification4' and method 'onViewClicked'");
        target.tvVerification4 = Utils.castView(view, R.id.tvVerification4, "field 'tvVerification4'", TextView.class);
        viewTvVerification4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVerification5, "field 'tvVerification5' and method 'onViewClicked'");
        target.tvVerification5 = Utils.castView(view, R.id.tvVerification5, "field 'tvVerification5'", TextView.class);
        viewTvVerification5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVerification6, "field 'tvVerification6' and method 'onViewClicked'");
        target.tvVerification6 = Utils.castView(view, R.id.tvVerification6, "field 'tvVerification6'", TextView.class);
        viewTvVerification6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the click method is named, because btn_back is bound to no field.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyLoginActivity target = this.target;
        // A second call throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from touching its views after unbind.
        target.verify_ll = null;
        target.showPhone = null;
        target.bn_resend = null;
        target.etVerification = null;
        target.tvVerification1 = null;
        target.tvVerification2 = null;
        target.tvVerification3 = null;
        target.tvVerification4 = null;
        target.tvVerification5 = null;
        target.tvVerification6 = null;

        // Removing listeners drops the views' references back to the activity before the kept
        // views are cleared.
        viewBnResend.setOnClickListener(null);
        viewBnResend = null;
        viewTvVerification1.setOnClickListener(null);
        viewTvVerification1 = null;
        viewTvVerification2.setOnClickListener(null);
        viewTvVerification2 = null;
        viewTvVerification3.setOnClickListener(null);
        viewTvVerification3 = null;
        viewTvVerification4.setOnClickListener(null);
        viewTvVerification4 = null;
        viewTvVerification5.setOnClickListener(null);
        viewTvVerification5 = null;
        viewTvVerification6.setOnClickListener(null);
        viewTvVerification6 = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
