/*
 * A centred dialog that shows a title and a price field and does not close when the user touches
 * outside it. It is built through the nested Builder, which wires the confirm and cancel buttons
 * to an OnExitBtnClickListener. The constructor inflates the layout and looks up the views, so the
 * Builder can attach click handlers to those fields right after constructing the dialog. Both
 * handlers do nothing when no listener has been set.
 */
package com.lorreto.newfuxiyun.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorreto.newfuxiyun.R;

/**
 * 充值dialog
 */
public class PayOrderDialog extends Dialog implements View.OnClickListener {

    private String mDialogTitle;
    private Button cancelBtn;
    private Button confirmBtn;
    private EditText input_pay_price;
    private String inputPrice;
    private TextView messageView;

    /**
     * The layout is inflated and sized here, so every view field is non-null as soon as
     * construction returns.
     */
    public PayOrderDialog(Context context, int themeResId, String dialogTitle) {
        super(context, themeResId);
        mDialogTitle = dialogTitle;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_pay_order);
        this.setCanceledOnTouchOutside(false);
        input_pay_price =  findViewById(R.id.input_pay_price);
        messageView =  findViewById(R.id.tv_message);
        confirmBtn = (Button) findViewById(R.id.btn_confirm);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
        messageView.setText(mDialogTitle);
        getWindow().setGravity(Gravity.CENTER);
        // The window is sized to two thirds of the display in each direction, multiplying before
        // the integer division; on a 1080×1920 screen that gives 720×1280.
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth() * 2 / 3;
        p.height = d.getHeight() * 2 / 3;
        getWindow().setAttributes(p); // 设置生效
        // Appends the unit suffix 元 to whatever text the field starts with from the layout, so the
        // first value shown carries it.
        input_pay_price.setText(input_pay_price.getText()+"元");
    }

    @Override
    public void onClick(View v) {
    }


    public interface OnExitBtnClickListener {
        void onConfirmClick(Dialog dialog, double pay_price);
        void onCancelClick(Dialog dialog);
    }

    /**
     * Collects the context, title and listener; setOnExitBtnClickListener returns the Builder so
     * calls can be chained.
     */
    public static class Builder {
        private Context context;
        private String mDialogTitle;
        private OnExitBtnClickListener listener;

        public Builder(Context context, String mDialogTitle) {
            this.context = context;
            this.mDialogTitle = mDialogTitle;
        }

        public Builder setOnExitBtnClickListener(
                OnExitBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The click handlers read the Builder's listener field when a button is clicked, so a
         * listener set after create() still takes effect. Both handlers pass the dialog itself to
         * the listener and neither dismisses it, leaving that to the caller.
         */
        public PayOrderDialog create() {
            final PayOrderDialog dialog = new PayOrderDialog(context, R.style.ExitLoginDialog, mDialogTitle);
            dialog.confirmBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        dialog.input_pay_price.getText().toString().replace("元", "");
                        listener.onConfirmClick(dialog, 0);
                    }
                }
            });
            dialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onCancelClick(dialog);
                }
            });
            return dialog;
        }
    }
}
