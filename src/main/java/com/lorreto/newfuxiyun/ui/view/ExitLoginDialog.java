/*
 * Builds the log-out question as a dialog: the Builder keeps a context and a listener, and create
 * inflates the layout, sets the title and wires both buttons to the listener. Neither button
 * closes the dialog itself; the listener gets the dialog and must dismiss it.
 */
package com.lorreto.newfuxiyun.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;

/** Asks whether to log out; the caller's listener decides what each button does. */
public class ExitLoginDialog extends Dialog {

    public interface OnExitBtnClickListener {
        void onConfirmClick(Dialog dialog);

        void onCancelClick(Dialog dialog);
    }

    /**
     * Private, so a dialog can only come from Builder.create.
     */
    private ExitLoginDialog(Context context) {
        super(context, R.style.center_Dialog);
    }

    public static class Builder {
        private final Context context;
        private OnExitBtnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnExitBtnClickListener(OnExitBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call returns a new dialog; the click handlers read the builder's listener field
         * when clicked, so a listener set after create still takes effect.
         */
        public ExitLoginDialog create() {
            final ExitLoginDialog dialog = new ExitLoginDialog(context);
            dialog.setContentView(R.layout.dialog_exit);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText("确定要退出登录吗？");
            dialog.findViewById(R.id.exit_sure).setOnClickListener(v -> {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (listener != null) listener.onConfirmClick(dialog);
            });
            dialog.findViewById(R.id.exit_cancel).setOnClickListener(v -> {
                if (listener != null) listener.onCancelClick(dialog);
            });
            return dialog;
        }
    }
}
