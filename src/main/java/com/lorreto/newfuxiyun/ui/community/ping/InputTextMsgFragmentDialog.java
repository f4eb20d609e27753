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
    private final Context context;
    private final int theme;
    private String hint;
    private String img;
    private OnTextSendListener listener;
    private InputTextMsgDialog dialog;

    public InputTextMsgFragmentDialog(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new InputTextMsgDialog(context, theme);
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
