package com.lorreto.newfuxiyun.ui.community.ping;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * The comment box of {@link InputTextMsgDialog} held by a fragment manager (so it can be shown over a bottom sheet
 * or from a fragment): same fields, same listener calls.
 */
public class InputTextMsgFragmentDialog extends DialogFragment {
    private String hint;
    private String img;
    private OnTextSendListener listener;
    private InputTextMsgDialog dialog;

    public InputTextMsgFragmentDialog() {
    }

    public InputTextMsgFragmentDialog(Context context, int theme) {
        // Kept in the arguments, so the box that the system restores has its theme too.
        Bundle args = new Bundle();
        args.putInt("theme", theme);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A box that the system restores has lost its listener, so its words would go nowhere: it closes instead.
        if (listener == null) dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new InputTextMsgDialog(requireContext(), requireArguments().getInt("theme"));
        if (hint != null) dialog.setHint(hint);
        if (img != null) dialog.setImg(img);
        dialog.setmOnTextSendListener(listener);
        return dialog;
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (dialog != null) dialog.setHint(hint);
    }

    public void setImg(String path) {
        this.img = path;
        if (dialog != null) dialog.setImg(path);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
        if (dialog != null) dialog.setmOnTextSendListener(listener);
    }

    public interface OnTextSendListener extends InputTextMsgDialog.OnTextSendListener {
    }
}
