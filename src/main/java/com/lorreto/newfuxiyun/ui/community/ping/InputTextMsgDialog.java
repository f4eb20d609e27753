package com.lorreto.newfuxiyun.ui.community.ping;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorreto.newfuxiyun.R;

/**
 * The comment box at the bottom of the screen: a text field, a send button, and buttons for a picture (shown
 * with a close mark once chosen), emoji and @. The text goes to the listener; the dialog then closes.
 */
public class InputTextMsgDialog extends Dialog {
    private final EditText input;
    private final View imgBox;
    private final ImageView img;
    private OnTextSendListener listener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        input = findViewById(R.id.et_input_message);
        imgBox = findViewById(R.id.rl_input_img);
        img = findViewById(R.id.iv_input_img);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        findViewById(R.id.iv_input_pic).setOnClickListener(v -> {
            if (listener != null) listener.onImg();
        });
        findViewById(R.id.iv_input_emo).setOnClickListener(v -> {
            if (listener != null) listener.onEmo();
        });
        findViewById(R.id.iv_input_at).setOnClickListener(v -> {
            if (listener != null) listener.onAt();
        });
        findViewById(R.id.iv_input_img_close).setOnClickListener(v -> {
            imgBox.setVisibility(View.GONE);
            if (listener != null) listener.onImgClose();
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    /** Shows the picture chosen for the comment (a local path). */
    public void setImg(String path) {
        imgBox.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(path).centerCrop().into(img);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    private void send() {
        String msg = input.getText().toString().trim();
        if (msg.isEmpty()) return;
        if (listener != null) listener.onTextSend(msg);
        input.setText("");
        imgBox.setVisibility(View.GONE);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) listener.dismiss();
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);

        /** The box closed. */
        void dismiss();

        /** The picture button: choose a picture for the comment. */
        void onImg();

        /** The chosen picture was taken off again. */
        void onImgClose();

        void onAt();

        void onEmo();
    }
}
